/*
 * Yields the account model by taking an AccountModel from its provider and passing it through
 * AccountModule.provideAccountModel. get calls the static provideInstance, which resolves the
 * dependency and then calls proxyProvideAccountModel, where the null check is applied.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.AccountContract;
import com.melrotix.hongma.mvp.model.account.AccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountModelFactory
    implements Factory<AccountContract.IAccountModel> {
  /**
   * Both fields are fixed at construction; the module is read on every call rather than copied.
   */
  private final AccountModule module;

  private final Provider<AccountModel> modelProvider;

  public AccountModule_ProvideAccountModelFactory(
      AccountModule module, Provider<AccountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountContract.IAccountModel get() {
    return provideInstance(module, modelProvider);
  }

  public static AccountContract.IAccountModel provideInstance(
      AccountModule module, Provider<AccountModel> modelProvider) {
    // The provider is asked again on each call, and this class keeps no model between calls.
    return proxyProvideAccountModel(module, modelProvider.get());
  }

  public static AccountModule_ProvideAccountModelFactory create(
      AccountModule module, Provider<AccountModel> modelProvider) {
    return new AccountModule_ProvideAccountModelFactory(module, modelProvider);
  }

  public static AccountContract.IAccountModel proxyProvideAccountModel(
      AccountModule instance, AccountModel model) {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideAccountModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
