/*
 * Builds and holds the account screens' object graph. Builder collects the AccountModule and
 * AppComponent, initialize wires cached providers for the model and the two view bindings, and
 * each inject call builds a new presenter from them and hands it to the activity. The register and
 * forget-password screens both get an AccountPresenter, and login gets a LoginPresenter. All three
 * share the one IAccountModel the component caches, whose AccountModel gets its ApiService through
 * ApiServiceProvider from AppComponent.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.AccountModule;
import com.melrotix.hongma.di.module.AccountModule_ProvideAccountModelFactory;
import com.melrotix.hongma.di.module.AccountModule_ProvideLoginViewFactory;
import com.melrotix.hongma.di.module.AccountModule_ProvideRegisterViewFactory;
import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.contract.AccountContract;
import com.melrotix.hongma.mvp.model.account.AccountModel;
import com.melrotix.hongma.mvp.model.account.AccountModel_Factory;
import com.melrotix.hongma.mvp.presenter.AccountPresenter;
import com.melrotix.hongma.mvp.presenter.LoginPresenter;
import com.melrotix.hongma.mvp.ui.activities.account.ForgetPwdActivity;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;
import com.melrotix.hongma.mvp.ui.activities.account.RegisterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountComponent implements AccountComponent {
  private Provider<AccountModel> accountModelProvider;

  private Provider<AccountContract.IAccountModel> provideAccountModelProvider;

  private Provider<AccountContract.IAccountView> provideRegisterViewProvider;

  private Provider<AccountContract.ILoginView> provideLoginViewProvider;

  private ApiServiceProvider apiServiceProvider;

  private DaggerAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Not cached: each call makes a new AccountPresenter. The model and register view come from
   * DoubleCheck providers, so every presenter of this component shares the same two objects.
   */
  private AccountPresenter getAccountPresenter() {
    return new AccountPresenter(
        provideAccountModelProvider.get(), provideRegisterViewProvider.get());
  }

  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(
            provideAccountModelProvider.get(), provideLoginViewProvider.get());
  }

  /**
   * Order matters here: accountModelProvider must exist before it is handed to the module's model
   * factory, or that factory would capture null. DoubleCheck makes each provider build its value
   * once, thread-safely, on the first get().
   */
  private void initialize(final Builder builder) {
    this.accountModelProvider = DoubleCheck.provider(AccountModel_Factory.create(this.apiServiceProvider = new ApiServiceProvider(builder.appComponent)));
    this.provideAccountModelProvider = DoubleCheck.provider(AccountModule_ProvideAccountModelFactory.create(builder.accountModule, accountModelProvider));
    this.provideRegisterViewProvider =DoubleCheck.provider( AccountModule_ProvideRegisterViewFactory.create(builder.accountModule));
    this.provideLoginViewProvider = DoubleCheck.provider(AccountModule_ProvideLoginViewFactory.create(builder.accountModule));
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(ForgetPwdActivity forgetPwdActivity) {
    injectForgetPwdActivity(forgetPwdActivity);
  }


  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAccountPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * The forget-password screen reuses registration's AccountPresenter path, so both screens see
   * the same cached register view binding.
   */
  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAccountPresenter());
    return instance;
  }

  private static class ApiServiceProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks AppComponent on every call rather than caching. A null result throws
     * NullPointerException with the message below.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AccountModule accountModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required and are checked only here. The setters may be called in any order,
     * and a later call overwrites an earlier value.
     */
    public AccountComponent build() {
      if (accountModule == null) {
        throw new IllegalStateException(AccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountComponent(this);
    }

    public Builder accountModule(AccountModule accountModule) {
      // checkNotNull rejects null at once with NullPointerException, so build's own null check
      // only catches a setter that was never called.
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
