/*
 * Builds LoginPresenter instances for Dagger from a model provider and a view provider by
 * implementing Dagger's Factory. get() defers to provideInstance, which asks each provider for a
 * value on every call. create wraps providers in a factory, and newLoginPresenter builds a
 * presenter from a model and view already in hand.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.mvp.contract.AccountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<AccountContract.IAccountModel> modelProvider;

  private final Provider<AccountContract.ILoginView> viewProvider;

  public LoginPresenter_Factory(
      Provider<AccountContract.IAccountModel> modelProvider,
      Provider<AccountContract.ILoginView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a new presenter because the factory caches nothing. Whether the model and
    // view are shared depends on the providers.
    return provideInstance(modelProvider, viewProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<AccountContract.IAccountModel> modelProvider,
      Provider<AccountContract.ILoginView> viewProvider) {
    return new LoginPresenter(modelProvider.get(), viewProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<AccountContract.IAccountModel> modelProvider,
      Provider<AccountContract.ILoginView> viewProvider) {
    return new LoginPresenter_Factory(modelProvider, viewProvider);
  }

  public static LoginPresenter newLoginPresenter(
      AccountContract.IAccountModel mAdModel, AccountContract.ILoginView mAdView) {
    return new LoginPresenter(mAdModel, mAdView);
  }
}
