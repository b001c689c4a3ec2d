/*
 * Implements CommonComponent. Builder gathers a CommonModule and an AppComponent, initialize wires
 * the providers once, and every inject method routes to a private helper that builds a new
 * CommonPresenter and hands it to the activity. The presenter is the only object not cached: its
 * ICommonModel and ICommonView come from DoubleCheck providers, so all activities injected through
 * one component instance share one model and one view object. The model underneath comes from
 * CommonModel_Factory, fed an ApiService that ApiServiceProvider fetches from AppComponent.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.di.module.CommonModule_ProvideCommonModelFactory;
import com.melrotix.hongma.di.module.CommonModule_ProvideCommonViewFactory;
import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.model.CommonModel_Factory;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommonComponent implements CommonComponent {
    /**
     * Cached wrapper around the module's model provision. Holding the first result here is what
     * lets every presenter of this component share one model.
     */
    private Provider<CommonContract.ICommonModel> provideCommonModelProvider;

    /**
     * Also cached, so the view object given to presenters is the same for every activity injected
     * by this component instance.
     */
    private Provider<CommonContract.ICommonView> provideCommonViewProvider;
    /**
     * Unlike in the account component, the model factory here is not wrapped in DoubleCheck. It is
     * reached only through provideCommonModelProvider, whose caching governs reuse.
     */
    private CommonModel_Factory commonModelProvider;

    private ApiServiceProvider apiServiceProvider;

    /**
     * Private so that instances come only from Builder.build, which has already checked both
     * inputs.
     */
    private DaggerCommonComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for callers, who must set both commonModule and appComponent before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Called once per inject, so IntegralActivity and then HelpActivity, injected in turn, each
     * receive their own CommonPresenter. Both presenters still wrap the same cached model and
     * view.
     */
    private CommonPresenter getCommonPresenter() {
        return new CommonPresenter(
                provideCommonModelProvider.get(), provideCommonViewProvider.get());
    }

    /**
     * Runs once, from the constructor. commonModelProvider must be set first because the next
     * statement passes it to the module's model factory; reversing the two would hand that factory
     * null.
     */
    private void initialize(final Builder builder) {
        // ApiServiceProvider is stored in its field and passed to CommonModel_Factory in the same
        // expression. It reads AppComponent on each request, not once.
        this.commonModelProvider = CommonModel_Factory.create(this.apiServiceProvider = new ApiServiceProvider(builder.appComponent));
        this.provideCommonModelProvider = DoubleCheck.provider(CommonModule_ProvideCommonModelFactory.create(builder.commonModule, commonModelProvider));
        // The view provision takes only the module and no other dependency. DoubleCheck keeps its
        // first result for the component's lifetime.
        this.provideCommonViewProvider = DoubleCheck.provider(CommonModule_ProvideCommonViewFactory.create(builder.commonModule));
    }

    /**
     * Each public inject only forwards to its private helper. The overload is chosen by the
     * argument's compile-time type.
     */
    @Override
    public void inject(IntegralActivity activity) {
        injectIntegralActivity(activity);
    }

    @Override
    public void inject(IntegralJbActivity activity) {
        injectIntegralJbActivity(activity);
    }

    @Override
    public void inject(NearStoreActivity activity) {
        injectNearStoreActivity(activity);
    }

    @Override
    public void inject(NearStoreHdActivity activity) {
        injectNearStoreHdActivity(activity);
    }

    @Override
    public void inject(LocationOtherStoreActivity activity) {
        injectLocationOtherStoreActivity(activity);
    }

    @Override
    public void inject(LocationStoreActivity activity) {
        injectLocationStoreActivity(activity);
    }

    @Override
    public void inject(ApplyStoreActivity activity) {
        injectApplyStoreActivity(activity);
    }

    @Override
    public void inject(UserInfoEditActivity activity) {
        injectUserInfoEditActivity(activity);
    }

    @Override
    public void inject(AwardableActivity activity) {
        injectAwardableActivity(activity);
    }

    @Override
    public void inject(AwardedActivity activity) {
        injectAwardedActivity(activity);
    }

    @Override
    public void inject(WaitAwardActivity activity) {
        injectWaitAwardActivity(activity);
    }

    @Override
    public void inject(AddComplaintActivity activity) {
        injectAddComplaintActivity(activity);
    }

    @Override
    public void inject(ComplaintActivity activity) {
        injectComplaintActivity(activity);
    }

    @Override
    public void inject(HelpActivity activity) {
        injectHelpActivity(activity);
    }

    @Override
    public void inject(MyStoreActivity activity) {
        injectMyStoreActivity(activity);
    }

    @Override
    public void inject(ShopInfoActivity activity) {
        injectShopInfoActivity(activity);
    }

    @Override
    public void inject(StoreGoodsInfoActivity activity) {
        injectStoreGoodsInfoActivity(activity);
    }

    @Override
    public void inject(OrderDetailActivity activity) {
        injectOrderDetailActivity(activity);
    }

    @Override
    public void inject(AddressSelectActivity activity) {
        injectAddressSelectActivity(activity);
    }

    @Override
    public void inject(StoreActivity activity) {
        injectStoreActivity(activity);
    }

    /**
     * Declared last in CommonComponent but placed here among the others; the order of overrides
     * has no effect on behaviour.
     */
    @Override
    public void inject(DiscountActivity activity) {
        injectDiscountActivity(activity);
    }

    @Override
    public void inject(GoodsInfoActivity activity) {
        injectGoodsInfoActivity(activity);
    }

    @Override
    public void inject(VideoActivity activity) {
        injectVideoActivity(activity);
    }

    @Override
    public void inject(ExchangeActivity activity) {
        injectExchangeActivity(activity);
    }

    @Override
    public void inject(CommentListActivity activity) {
        injectCommentListActivity(activity);
    }

    @Override
    public void inject(PostCommentActivity activity) {
        injectPostCommentActivity(activity);
    }

    /**
     * Shape shared by every helper below: build a presenter, hand it over through
     * BaseMVPActivity_MembersInjector, and return the same activity object.
     */
    private IntegralActivity injectIntegralActivity(IntegralActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * IntegralJbActivity gets a presenter distinct from IntegralActivity's, even when both are
     * injected from the same component.
     */
    private IntegralJbActivity injectIntegralJbActivity(IntegralJbActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Injecting the same activity object a second time hands it a second, new presenter, while the
     * model and view stay the same objects.
     */
    private NearStoreActivity injectNearStoreActivity(NearStoreActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private NearStoreHdActivity injectNearStoreHdActivity(NearStoreHdActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private ApplyStoreActivity injectApplyStoreActivity(ApplyStoreActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private LocationOtherStoreActivity injectLocationOtherStoreActivity(LocationOtherStoreActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private LocationStoreActivity injectLocationStoreActivity(LocationStoreActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Although it comes from the account package, UserInfoEditActivity goes through this
     * CommonPresenter path, not through AccountComponent's presenters.
     */
    private UserInfoEditActivity injectUserInfoEditActivity(UserInfoEditActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private AwardableActivity injectAwardableActivity(AwardableActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private AwardedActivity injectAwardedActivity(AwardedActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private WaitAwardActivity injectWaitAwardActivity(WaitAwardActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private AddComplaintActivity injectAddComplaintActivity(AddComplaintActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private ComplaintActivity injectComplaintActivity(ComplaintActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private MyStoreActivity injectMyStoreActivity(MyStoreActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private ShopInfoActivity injectShopInfoActivity(ShopInfoActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private StoreGoodsInfoActivity injectStoreGoodsInfoActivity(StoreGoodsInfoActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private AddressSelectActivity injectAddressSelectActivity(AddressSelectActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private StoreActivity injectStoreActivity(StoreActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * DiscountActivity, from mvp.ui rather than mvp.ui.activities, follows the identical presenter
     * path.
     */
    private DiscountActivity injectDiscountActivity(DiscountActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private GoodsInfoActivity injectGoodsInfoActivity(GoodsInfoActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * The video screen reuses the same path. Nothing here varies the presenter by screen, so
     * screens differ only in the activity code and in what they ask of the shared model.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private ExchangeActivity injectExchangeActivity(ExchangeActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private CommentListActivity injectCommentListActivity(CommentListActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Last helper. Adding a screen takes one interface method in CommonComponent, one override
     * forwarding here, and one helper of this same shape.
     */
    private PostCommentActivity injectPostCommentActivity(PostCommentActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Adapts AppComponent's getApiService to a Provider so CommonModel_Factory can take it like
     * any other dependency. It holds only the AppComponent reference.
     */
    private static class ApiServiceProvider implements Provider<ApiService> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * No caching: every get() calls appComponent.getApiService() again. A null return throws
         * NullPointerException carrying the message below instead of reaching the model.
         */
        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(
                    appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the two inputs build needs. It is created only through
     * DaggerCommonComponent.builder(), since its constructor is private.
     */
    public static final class Builder {
        private CommonModule commonModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * commonModule is checked before appComponent, so a builder missing both reports the
         * CommonModule error first.
         */
        public CommonComponent build() {
            if (commonModule == null) {
                throw new IllegalStateException(CommonModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommonComponent(this);
        }

        /**
         * Null is rejected immediately with NullPointerException. A second call replaces the first
         * module, and only the last one set reaches initialize.
         */
        public Builder commonModule(CommonModule commonModule) {
            this.commonModule = Preconditions.checkNotNull(commonModule);
            return this;
        }

        /**
         * Same contract as commonModule: non-null, and the last call wins. The value feeds
         * ApiServiceProvider in initialize.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
