/*
 * Declares one Dagger graph shared by many screens: it draws app-wide objects from AppComponent,
 * takes its own bindings from CommonModule, and offers one inject method per activity type.
 * DaggerCommonComponent implements it. There, every inject hands the activity a new
 * CommonPresenter built on the component's cached model and view, so all screens listed here work
 * through the same presenter type.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.di.scope.ActivityScope;
import com.melrotix.hongma.mvp.ui.DiscountActivity;
import com.melrotix.hongma.mvp.ui.activities.AddComplaintActivity;
import com.melrotix.hongma.mvp.ui.activities.CommentListActivity;
import com.melrotix.hongma.mvp.ui.activities.ComplaintActivity;
import com.melrotix.hongma.mvp.ui.activities.GoodsInfoActivity;
import com.melrotix.hongma.mvp.ui.activities.HelpActivity;
import com.melrotix.hongma.mvp.ui.activities.IntegralJbActivity;
import com.melrotix.hongma.mvp.ui.activities.MyStoreActivity;
import com.melrotix.hongma.mvp.ui.activities.OrderDetailActivity;
import com.melrotix.hongma.mvp.ui.activities.PostCommentActivity;
import com.melrotix.hongma.mvp.ui.activities.ShopInfoActivity;
import com.melrotix.hongma.mvp.ui.activities.StoreGoodsInfoActivity;
import com.melrotix.hongma.mvp.ui.activities.account.UserInfoEditActivity;
import com.melrotix.hongma.mvp.ui.activities.address.AddressSelectActivity;
import com.melrotix.hongma.mvp.ui.activities.award.AwardableActivity;
import com.melrotix.hongma.mvp.ui.activities.award.AwardedActivity;
import com.melrotix.hongma.mvp.ui.activities.award.WaitAwardActivity;
import com.melrotix.hongma.mvp.ui.activities.nearstore.LocationOtherStoreActivity;
import com.melrotix.hongma.mvp.ui.activities.nearstore.LocationStoreActivity;
import com.melrotix.hongma.mvp.ui.activities.nearstore.NearStoreActivity;
import com.melrotix.hongma.mvp.ui.activities.nearstore.NearStoreHdActivity;
import com.melrotix.hongma.mvp.ui.activities.store.ApplyStoreActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StoreActivity;
import com.melrotix.hongma.mvp.ui.activities.video.VideoActivity;
import com.melrotix.hongma.mvp.ui.activities.wealth.ExchangeActivity;
import com.melrotix.hongma.mvp.ui.activities.wealth.IntegralActivity;

import dagger.Component;

/**
 * Bindings cached in the implementation live per component instance. Building a new component for
 * each screen gives each screen its own model and view, while reusing one component shares them.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommonModule.class)
public interface CommonComponent {
    /**
     * Java picks each overload by the compile-time type of its argument, so a subclass passed as
     * one of these types gets that parent type's injection only.
     */
    void inject(IntegralActivity activity);

    void inject(IntegralJbActivity activity);

    void inject(NearStoreActivity activity);

    void inject(NearStoreHdActivity activity);

    void inject(ApplyStoreActivity activity);

    void inject(LocationOtherStoreActivity activity);

    void inject(LocationStoreActivity activity);

    /**
     * UserInfoEditActivity sits in the account package yet is injected here, so it gets a
     * CommonPresenter rather than one of AccountComponent's presenters.
     */
    void inject(UserInfoEditActivity activity);

    void inject(AwardableActivity activity);

    void inject(AwardedActivity activity);

    void inject(WaitAwardActivity activity);

    void inject(AddComplaintActivity activity);

    void inject(ComplaintActivity activity);

    void inject(HelpActivity activity);

    void inject(MyStoreActivity activity);

    void inject(ShopInfoActivity activity);

    void inject(StoreGoodsInfoActivity activity);

    void inject(OrderDetailActivity activity);

    void inject(AddressSelectActivity activity);

    void inject(StoreActivity activity);

    void inject(GoodsInfoActivity activity);

    //视频详情
    void inject(VideoActivity activity);

    //兑换商品
    void inject(ExchangeActivity activity);

    void inject(CommentListActivity activity);

    void inject(PostCommentActivity activity);

    /**
     * DiscountActivity comes from the mvp.ui package, not mvp.ui.activities, but is injected the
     * same way as the rest.
     */
    void inject(DiscountActivity activity);
}
