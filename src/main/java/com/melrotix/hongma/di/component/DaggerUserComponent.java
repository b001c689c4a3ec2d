/*
 * Supplies UserPresenter instances to five recommendation, income and withdrawal screens. A
 * Builder gathers a UserModule and an AppComponent. The constructor then wires the AppComponent's
 * ApiService into the user model factory and wraps the module's model and view provide methods in
 * caching providers. Each inject call builds a new presenter from those cached objects and sets it
 * on the activity through the base activity's member injector.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.UserModule;
import com.melrotix.hongma.di.module.UserModule_ProvideUserModuleFactory;
import com.melrotix.hongma.di.module.UserModule_ProvideUserViewFactory;
import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.contract.UserContract;
import com.melrotix.hongma.mvp.model.UserModel_Factory;
import com.melrotix.hongma.mvp.presenter.UserPresenter;
import com.melrotix.hongma.mvp.ui.activities.WithdrawMoneyActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.IncomeListActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.MyIncomeActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.MyRecommendActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.RecommendContentActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUserComponent implements UserComponent {
    /**
     * Fetches the ApiService from the AppComponent on each get, not once at construction.
     */
    private AppComponentApiServiceProvider getApiServiceProvider;

    private UserModel_Factory userModelProvider;

    private Provider<UserContract.IUserModel> provideUserModuleProvider;

    private Provider<UserContract.IUserView> provideUserViewProvider;

    private DaggerUserComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new presenter per call, built over the same cached model and view. Injecting
     * MyIncomeActivity and IncomeListActivity from one component gives two presenters sharing
     * both.
     */
    private UserPresenter getUserPresenter() {
        return new UserPresenter(provideUserModuleProvider.get(), provideUserViewProvider.get());
    }

    /**
     * Each create call receives the provider assigned just before it, so these lines must keep
     * this order. The view provider depends only on the module.
     */
    private void initialize(final Builder builder) {
        this.getApiServiceProvider = new AppComponentApiServiceProvider(builder.appComponent);
        this.userModelProvider = UserModel_Factory.create(getApiServiceProvider);

        // DoubleCheck runs the module's model provide method on first get only and returns that
        // model for the rest of the component's life.
        this.provideUserModuleProvider =
                DoubleCheck.provider(
                        UserModule_ProvideUserModuleFactory.create(builder.userModule, userModelProvider));

        this.provideUserViewProvider =
                DoubleCheck.provider(UserModule_ProvideUserViewFactory.create(builder.userModule));
    }

    /**
     * Each of the five overloads delegates to a helper that sets the presenter. A new screen needs
     * both an override and a helper.
     */
    @Override
    public void inject(MyRecommendActivity activity) {
        injectMyRecommendActivity(activity);
    }

    @Override
    public void inject(RecommendContentActivity activity) {
        injectRecommendContentActivity(activity);
    }

    @Override
    public void inject(MyIncomeActivity activity) {
        injectMyIncomeActivity(activity);
    }

    @Override
    public void inject(IncomeListActivity activity) {
        injectIncomeListActivity(activity);
    }

    @Override
    public void inject(WithdrawMoneyActivity activity) {
        injectWithdrawMoneyActivity(activity);
    }

    private MyRecommendActivity injectMyRecommendActivity(MyRecommendActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getUserPresenter());
        return instance;
    }

    private RecommendContentActivity injectRecommendContentActivity(RecommendContentActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getUserPresenter());
        return instance;
    }

    private MyIncomeActivity injectMyIncomeActivity(MyIncomeActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getUserPresenter());
        return instance;
    }

    private IncomeListActivity injectIncomeListActivity(IncomeListActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getUserPresenter());
        return instance;
    }

    /**
     * Returns the instance for chaining, but inject discards it.
     */
    private WithdrawMoneyActivity injectWithdrawMoneyActivity(WithdrawMoneyActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getUserPresenter());
        return instance;
    }

    private static class AppComponentApiServiceProvider implements Provider<ApiService> {
        private final AppComponent appComponent;

        AppComponentApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            // Fails with NullPointerException carrying this message if the AppComponent returns a
            // null ApiService.
            return Preconditions.checkNotNull(
                    appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private UserModule userModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs must be set, or build throws an IllegalStateException naming the missing
         * class, the module being checked first.
         */
        public UserComponent build() {
            if (userModule == null) {
                throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserComponent(this);
        }

        public Builder userModule(UserModule userModule) {
            // A null module fails here with NullPointerException. Setting it twice keeps the
            // second value.
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
