/*
 * Injects eighteen activities from SubCommonModule and AppComponent under ActivityScope: eleven
 * from the store package, four top-level ones, two address screens and one wealth screen. Each
 * target needs its own overload because Dagger picks what to inject from the parameter's declared
 * type, so adding a screen means adding a method here and providing whatever it requests in
 * SubCommonModule or AppComponent.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.di.scope.ActivityScope;
import com.melrotix.hongma.mvp.ui.activities.AddHuodongActivity;
import com.melrotix.hongma.mvp.ui.activities.AddVideoActivity;
import com.melrotix.hongma.mvp.ui.activities.HuodongActivity;
import com.melrotix.hongma.mvp.ui.activities.QueueAwardActivity;
import com.melrotix.hongma.mvp.ui.activities.address.AddressActivity;
import com.melrotix.hongma.mvp.ui.activities.address.EditAddressActivity;
import com.melrotix.hongma.mvp.ui.activities.store.GoodsCategoryActivity;
import com.melrotix.hongma.mvp.ui.activities.store.IntegralPayActivity;
import com.melrotix.hongma.mvp.ui.activities.store.MemberActivity;
import com.melrotix.hongma.mvp.ui.activities.store.NearStoreDetailActivity;
import com.melrotix.hongma.mvp.ui.activities.store.NearStoreWebActivity;
import com.melrotix.hongma.mvp.ui.activities.store.PersonConsumeActivity;
import com.melrotix.hongma.mvp.ui.activities.store.QRCodeActivity;
import com.melrotix.hongma.mvp.ui.activities.store.QueueDetailActivity;
import com.melrotix.hongma.mvp.ui.activities.store.ReceivableActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StoreControllerActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StorePayActivity;
import com.melrotix.hongma.mvp.ui.activities.wealth.DuihuanActivity;

import dagger.Component;

/**
 * 通用子页面
 */
@ActivityScope
@Component(modules = SubCommonModule.class, dependencies = AppComponent.class)
public interface SubCommonComponent {
    /**
     * Store-package screens run from here down to QueueDetailActivity.
     */
    void inject(NearStoreDetailActivity activity);

    void inject(StoreControllerActivity activity);

    void inject(NearStoreWebActivity activity);

    void inject(StorePayActivity activity);

    void inject(GoodsCategoryActivity activity);

    void inject(QRCodeActivity activity);

    void inject(IntegralPayActivity activity);

    void inject(MemberActivity activity);

    void inject(ReceivableActivity activity);

    void inject(PersonConsumeActivity activity);

    void inject(QueueDetailActivity activity);

    /**
     * From here the targets lie outside the store package.
     */
    void inject(QueueAwardActivity activity);

    void inject(AddressActivity activity);

    void inject(EditAddressActivity activity);

    void inject(HuodongActivity activity);

    void inject(AddHuodongActivity activity);

    void inject(AddVideoActivity activity);

    /**
     * DuihuanActivity is the one screen here from the wealth package.
     */
    void inject(DuihuanActivity activity);
}
