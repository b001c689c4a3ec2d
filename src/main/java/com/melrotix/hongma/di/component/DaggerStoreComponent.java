/*
 * Builds the object graph for the three store screens that its inject methods accept. The builder
 * collects a StoreModule and an AppComponent, and the constructor chains providers: the
 * AppComponent's ApiService feeds the model factory, which feeds a cached model provider, next to
 * a cached view provider. Each inject call gives the activity a new StorePresenter built from that
 * cached model and view. No provider exists until build has run initialize, so inject works only
 * on a built component.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.StoreModule;
import com.melrotix.hongma.di.module.StoreModule_ProvideVideoModelFactory;
import com.melrotix.hongma.di.module.StoreModule_ProvideVideoViewFactory;
import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.contract.StoreContract;
import com.melrotix.hongma.mvp.model.StoreModel_Factory;
import com.melrotix.hongma.mvp.presenter.StorePresenter;
import com.melrotix.hongma.mvp.ui.activities.store.StoreActivityListActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StoreActivityMemberListActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StoreChargeRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerStoreComponent implements StoreComponent {
    /**
     * Asks the AppComponent for its ApiService on every get instead of keeping one instance.
     */
    private AppComponentApiServiceProvider getApiServiceProvider;

    private StoreModel_Factory storeModelProvider;

    private Provider<StoreContract.IStoreModel> provideVideoModelProvider;

    private Provider<StoreContract.IStoreView> provideVideoViewProvider;

    private DaggerStoreComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new presenter is made on every call, but both providers cache their value. Injecting two
     * activities from one component therefore gives two presenters that share one model object and
     * one view object.
     */
    private StorePresenter getStorePresenter() {
        return new StorePresenter(provideVideoModelProvider.get(), provideVideoViewProvider.get());
    }

    /**
     * The order is required because each provider is passed into the next create call. The
     * ApiService provider must exist before the model factory, and the model factory before the
     * model provider. The view provider needs only the module.
     */
    private void initialize(final Builder builder) {
        this.getApiServiceProvider = new AppComponentApiServiceProvider(builder.appComponent);
        this.storeModelProvider = StoreModel_Factory.create(getApiServiceProvider);

        // DoubleCheck makes the module's provide method run at most once per component, on the
        // first get, and returns that same model afterwards.
        this.provideVideoModelProvider =
                DoubleCheck.provider(
                        StoreModule_ProvideVideoModelFactory.create(builder.storeModule, storeModelProvider));

        this.provideVideoViewProvider =
                DoubleCheck.provider(StoreModule_ProvideVideoViewFactory.create(builder.storeModule));
    }

    /**
     * Each of the three inject overloads forwards to a private helper that sets the presenter.
     */
    @Override
    public void inject(StoreChargeRecordActivity activity) {
        injectStoreChargeRecordActivity(activity);
    }

    @Override
    public void inject(StoreActivityListActivity activity) {
        injectStoreActivityListActivity(activity);
    }

    @Override
    public void inject(StoreActivityMemberListActivity activity) {
        injectStoreActivityMemberListActivity(activity);
    }

    /**
     * Sets the presenter through the base activity's member injector. The returned instance is
     * ignored by inject.
     */
    private StoreChargeRecordActivity injectStoreChargeRecordActivity(StoreChargeRecordActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getStorePresenter());
        return instance;
    }

    private StoreActivityListActivity injectStoreActivityListActivity(StoreActivityListActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getStorePresenter());
        return instance;
    }

    private StoreActivityMemberListActivity injectStoreActivityMemberListActivity(StoreActivityMemberListActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getStorePresenter());
        return instance;
    }

    private static class AppComponentApiServiceProvider implements Provider<ApiService> {
        private final AppComponent appComponent;

        AppComponentApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            // Throws NullPointerException with this message if the AppComponent returns a null
            // ApiService, so a null never reaches the model.
            return Preconditions.checkNotNull(
                    appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private StoreModule storeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required. A missing one fails here with an IllegalStateException
         * naming its class, not later during injection.
         */
        public StoreComponent build() {
            if (storeModule == null) {
                throw new IllegalStateException(StoreModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerStoreComponent(this);
        }

        public Builder storeModule(StoreModule storeModule) {
            // A null argument fails at once with NullPointerException. Calling the setter again
            // replaces the earlier module.
            this.storeModule = Preconditions.checkNotNull(storeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
