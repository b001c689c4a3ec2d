/*
 * Wires the shared presenter for eighteen activities, from address and QR-code screens to store
 * payment and queue pages. A Builder must be given a SubCommonModule and an AppComponent, and only
 * then does the component exist. At construction, initialize links the AppComponent's ApiService
 * to the model factory, wraps the module's model and view provide methods in caching providers,
 * and keeps them for the component's lifetime. Each inject overload routes through
 * getSubCommonPresenter, so every activity gets its own SubCommonPresenter. All presenters from
 * one component hold the same model and view objects.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.di.module.SubCommonModule_ProvideCommonModelFactory;
import com.melrotix.hongma.di.module.SubCommonModule_ProvideCommonViewFactory;
import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.model.SubCommonModel_Factory;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSubCommonComponent implements SubCommonComponent {
    /**
     * Reads the ApiService lazily from the AppComponent on each get. It is kept as a field only so
     * the model factory below can be built from it.
     */
    private AppComponentApiServiceProvider getApiServiceProvider;

    /**
     * Uncached factory handed to the module's model provide method, which decides how the model is
     * made from the ApiService.
     */
    private SubCommonModel_Factory subCommonModelProvider;

    /**
     * Cached per component: the first get calls the module, and later gets return that same model.
     */
    private Provider<SubCommonContract.ISubCommonModel> provideCommonModelProvider;

    /**
     * Also cached, so every presenter built by this component receives one shared view object.
     */
    private Provider<SubCommonContract.ISubCommonView> provideCommonViewProvider;

    private DaggerSubCommonComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a fresh presenter on each call. For example, injecting AddressActivity and then
     * EditAddressActivity from one component yields two presenters whose model and view arguments
     * are the identical two objects.
     */
    private SubCommonPresenter getSubCommonPresenter() {
        return new SubCommonPresenter(provideCommonModelProvider.get(), provideCommonViewProvider.get());
    }

    /**
     * Runs only from the private constructor, after build has checked that both builder fields are
     * set, so neither module nor AppComponent is null here.
     */
    private void initialize(final Builder builder) {
        this.getApiServiceProvider = new AppComponentApiServiceProvider(builder.appComponent);
        this.subCommonModelProvider = SubCommonModel_Factory.create(getApiServiceProvider);

        // Must follow the subCommonModelProvider assignment, because create receives that field's
        // current value. Placed earlier, it would receive null.
        this.provideCommonModelProvider =
                DoubleCheck.provider(
                        SubCommonModule_ProvideCommonModelFactory.create(
                                builder.subCommonModule, subCommonModelProvider));

        // Depends only on the module, so its position relative to the model chain does not matter.
        this.provideCommonViewProvider =
                DoubleCheck.provider(SubCommonModule_ProvideCommonViewFactory.create(builder.subCommonModule));
    }

    /**
     * All eighteen overrides forward to private helpers with identical bodies. Adding a screen
     * needs a new override here and a matching helper below, with the same presenter source.
     */
    @Override
    public void inject(DuihuanActivity activity) {
        injectDuihuanActivity(activity);
    }

    @Override
    public void inject(AddressActivity activity) {
        injectAddressActivity(activity);
    }

    @Override
    public void inject(EditAddressActivity activity) {
        injectEditAddressActivity(activity);
    }

    @Override
    public void inject(HuodongActivity activity) {
        injectHuodongActivity(activity);
    }

    @Override
    public void inject(StoreControllerActivity activity) {
        injectStoreControllerActivity(activity);
    }

    @Override
    public void inject(PersonConsumeActivity activity) {
        injectPersonConsumeActivity(activity);
    }

    @Override
    public void inject(ReceivableActivity activity) {
        injectReceivableActivity(activity);
    }

    @Override
    public void inject(QueueDetailActivity activity) {
        injectQueueDetailActivity(activity);
    }

    @Override
    public void inject(QRCodeActivity activity) {
        injectQRCodeActivity(activity);
    }

    @Override
    public void inject(MemberActivity activity) {
        injectMemberActivity(activity);
    }

    @Override
    public void inject(StorePayActivity activity) {
        injectStorePayActivity(activity);
    }

    @Override
    public void inject(QueueAwardActivity activity) {
        injectQueueAwardActivity(activity);
    }

    @Override
    public void inject(AddVideoActivity activity) {
        injectAddVideoActivity(activity);
    }

    @Override
    public void inject(NearStoreDetailActivity activity) {
        injectNearStoreDetailActivity(activity);
    }

    @Override
    public void inject(NearStoreWebActivity activity) {
        injectNearStoreWebActivity(activity);
    }

    @Override
    public void inject(GoodsCategoryActivity activity) {
        injectGoodsCategoryActivity(activity);
    }

    @Override
    public void inject(AddHuodongActivity activity) {
        injectAddHuodongActivity(activity);
    }

    @Override
    public void inject(IntegralPayActivity activity) {
        injectIntegralPayActivity(activity);
    }

    /**
     * Sets the activity's presenter through the base activity's member injector. The returned
     * instance is not used by inject.
     */
    private DuihuanActivity injectDuihuanActivity(DuihuanActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private AddressActivity injectAddressActivity(AddressActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private EditAddressActivity injectEditAddressActivity(EditAddressActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private HuodongActivity injectHuodongActivity(HuodongActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private StoreControllerActivity injectStoreControllerActivity(StoreControllerActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private PersonConsumeActivity injectPersonConsumeActivity(PersonConsumeActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private ReceivableActivity injectReceivableActivity(ReceivableActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    /**
     * The queue, QR-code, member and payment screens receive presenters of the same type as the
     * address screens, and share the same cached model.
     */
    private QueueDetailActivity injectQueueDetailActivity(QueueDetailActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private QRCodeActivity injectQRCodeActivity(QRCodeActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private MemberActivity injectMemberActivity(MemberActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private StorePayActivity injectStorePayActivity(StorePayActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private QueueAwardActivity injectQueueAwardActivity(QueueAwardActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private AddVideoActivity injectAddVideoActivity(AddVideoActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private NearStoreDetailActivity injectNearStoreDetailActivity(NearStoreDetailActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private NearStoreWebActivity injectNearStoreWebActivity(NearStoreWebActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private GoodsCategoryActivity injectGoodsCategoryActivity(GoodsCategoryActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    private AddHuodongActivity injectAddHuodongActivity(AddHuodongActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    /**
     * The last helper follows the same pattern: one new presenter per call, with shared model and
     * view.
     */
    private IntegralPayActivity injectIntegralPayActivity(IntegralPayActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSubCommonPresenter());
        return instance;
    }

    /**
     * Adapts the AppComponent's getApiService to the Provider interface so factories can ask for
     * the service when they need it.
     */
    private static class AppComponentApiServiceProvider implements Provider<ApiService> {
        private final AppComponent appComponent;

        AppComponentApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            // A null from getApiService becomes a NullPointerException with this message, instead
            // of a null model dependency.
            return Preconditions.checkNotNull(
                    appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the two required inputs until build. It can be reused, since build only reads its
     * fields.
     */
    public static final class Builder {
        private SubCommonModule subCommonModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks run in field order: a missing module is reported before a missing AppComponent,
         * each as an IllegalStateException naming the class.
         */
        public SubCommonComponent build() {
            if (subCommonModule == null) {
                throw new IllegalStateException(SubCommonModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSubCommonComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException. A second call overwrites the first
         * module.
         */
        public Builder subCommonModule(SubCommonModule subCommonModule) {
            this.subCommonModule = Preconditions.checkNotNull(subCommonModule);
            return this;
        }

        /**
         * Same rule as the module setter: null fails immediately, and the last value set is the
         * one build uses.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
