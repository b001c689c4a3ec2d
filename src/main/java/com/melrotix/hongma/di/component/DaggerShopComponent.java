/*
 * Gives a FragmentShop its ShopPresenter. A ShopModule and an AppComponent go into the Builder,
 * and build checks both. Initialize then chains providers from the AppComponent's ApiService,
 * through a shop model factory, to the module's model and view providers. A presenter is made on
 * every inject call, always over the same cached model and view of this component instance.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.ShopModule;
import com.melrotix.hongma.di.module.ShopModule_ProvideShopModelFactory;
import com.melrotix.hongma.di.module.ShopModule_ProvideShopViewFactory;
import com.melrotix.hongma.mvp.contract.ShopContract;
import com.melrotix.hongma.mvp.model.ShopModel_Factory;
import com.melrotix.hongma.mvp.presenter.ShopPresenter;
import com.melrotix.hongma.mvp.ui.fragment.BaseMvpFragment_MembersInjector;
import com.melrotix.hongma.mvp.ui.fragment.FragmentShop;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShopComponent implements ShopComponent {
    private Provider<ShopContract.IShopView> provideShopViewProvider;

    private ApiServiceProvider getApiServiceProvider;

    private ShopModel_Factory shopModelProvider;

    private Provider<ShopContract.IShopModel> provideShopModelProvider;

    private DaggerShopComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private ShopPresenter getShopPresenter() {
        return new ShopPresenter(provideShopModelProvider.get(), provideShopViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The AppComponent is wrapped first because the shop model factory takes a Provider of
        // ApiService, not the service itself.
        this.getApiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.shopModelProvider = ShopModel_Factory.create(getApiServiceProvider);

        // DoubleCheck turns the module's model factory into one instance per component; the first
        // presenter triggers its creation.
        this.provideShopModelProvider =
                DoubleCheck.provider(
                        ShopModule_ProvideShopModelFactory.create(
                                builder.shopModule, shopModelProvider));

        this.provideShopViewProvider =
                DoubleCheck.provider(ShopModule_ProvideShopViewFactory.create(
                        builder.shopModule));
    }

    @Override
    public void inject(FragmentShop fragment) {
        injectFragmentShop(fragment);
    }

    private FragmentShop injectFragmentShop(FragmentShop instance) {
        // Each injection builds its own presenter; injecting the same fragment twice creates a
        // second presenter over the same model and view.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getShopPresenter());

        return instance;
    }

    public static final class Builder {
        private ShopModule shopModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ShopComponent build() {
            // Build fails with IllegalStateException when a setter was skipped; the ShopModule
            // check runs first.
            if (shopModule == null) {
                throw new IllegalStateException(ShopModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerShopComponent(this);
        }

        public Builder shopModule(ShopModule shopModule) {
            // Null is refused here with NullPointerException, so build's null checks only catch
            // setters that were never called.
            this.shopModule = Preconditions.checkNotNull(shopModule);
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
            // getApiService is called on every get; a null result becomes a NullPointerException
            // carrying this message.
            return Preconditions.checkNotNull(
                    appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
