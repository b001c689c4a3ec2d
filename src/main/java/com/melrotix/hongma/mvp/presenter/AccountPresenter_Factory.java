/*
 * Dagger factory for AccountPresenter: it keeps providers for the model and view, and get()
 * resolves a fresh pair from them and builds a new presenter on every call, so this factory caches
 * nothing.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.mvp.contract.AccountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<AccountContract.IAccountModel> modelProvider;

  private final Provider<AccountContract.IAccountView> viewProvider;

  public AccountPresenter_Factory(
      Provider<AccountContract.IAccountModel> modelProvider,
      Provider<AccountContract.IAccountView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AccountPresenter get() {
    // Routes through the static provideInstance, so get() and callers that hold their own
    // providers share one construction path.
    return provideInstance(modelProvider, viewProvider);
  }

  public static AccountPresenter provideInstance(
      Provider<AccountContract.IAccountModel> modelProvider,
      Provider<AccountContract.IAccountView> viewProvider) {
    return new AccountPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AccountPresenter_Factory create(
      Provider<AccountContract.IAccountModel> modelProvider,
      Provider<AccountContract.IAccountView> viewProvider) {
    return new AccountPresenter_Factory(modelProvider, viewProvider);
  }

  /**
   * Builds a presenter from ready instances and bypasses the providers entirely.
   */
  public static AccountPresenter newAccountPresenter(
      AccountContract.IAccountModel accountModel, AccountContract.IAccountView accountView) {
    return new AccountPresenter(accountModel, accountView);
  }
}
