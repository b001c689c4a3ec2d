/*
 * Wires a FragmentOrder to an OrderPresenter. Callers set an OrderModule and an AppComponent on
 * the Builder and call build, which refuses to proceed if either is missing. The constructor then
 * links the AppComponent's ApiService into an order model factory and on into the module's model
 * and view providers. Each inject call builds a fresh presenter over the cached model and view and
 * hands it to the fragment.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.OrderModule;
import com.melrotix.hongma.di.module.OrderModule_ProvideOrderModelFactory;
import com.melrotix.hongma.di.module.OrderModule_ProvideOrderViewFactory;
import com.melrotix.hongma.mvp.contract.OrderContract;
import com.melrotix.hongma.mvp.model.OrderModel_Factory;
import com.melrotix.hongma.mvp.presenter.OrderPresenter;
import com.melrotix.hongma.mvp.ui.fragment.BaseMvpFragment_MembersInjector;
import com.melrotix.hongma.mvp.ui.fragment.FragmentOrder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderComponent implements OrderComponent {
    private Provider<OrderContract.IOrderView> provideOrderViewProvider;

    private ApiServiceProvider getApiServiceProvider;

    private OrderModel_Factory orderModelProvider;

    /**
     * Memoized by DoubleCheck, so the order model is obtained once per component instance, on the
     * first presenter request.
     */
    private Provider<OrderContract.IOrderModel> provideOrderModelProvider;

    private DaggerOrderComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Model and view come from cached providers, so presenters made by repeated inject calls on
     * one component share them.
     */
    private OrderPresenter getOrderPresenter() {
        return new OrderPresenter(provideOrderModelProvider.get(), provideOrderViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.getApiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.orderModelProvider = OrderModel_Factory.create(getApiServiceProvider);

        this.provideOrderModelProvider =
                DoubleCheck.provider(
                        OrderModule_ProvideOrderModelFactory.create(
                                builder.orderModule, orderModelProvider));

        // The view provider needs only the module, not the ApiService, so it does not depend on
        // the model chain built above.
        this.provideOrderViewProvider =
                DoubleCheck.provider(OrderModule_ProvideOrderViewFactory.create(
                        builder.orderModule));
    }

    @Override
    public void inject(FragmentOrder fragment) {
        injectFragmentOrder(fragment);
    }

    private FragmentOrder injectFragmentOrder(FragmentOrder instance) {
        // Sets the new presenter on the fragment through the base fragment's injector; inject
        // discards the returned instance.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getOrderPresenter());

        return instance;
    }

    public static final class Builder {
        private OrderModule orderModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public OrderComponent build() {
            if (orderModule == null) {
                throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderComponent(this);
        }

        public Builder orderModule(OrderModule orderModule) {
            // A null module is rejected here at once with NullPointerException rather than later
            // in build.
            this.orderModule = Preconditions.checkNotNull(orderModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class ApiServiceProvider implements Provider<ApiService> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            // Not cached: getApiService is called on each get, and a null result throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                    appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
