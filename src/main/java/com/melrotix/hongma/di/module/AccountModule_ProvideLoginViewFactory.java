/*
 * Returns the login view stored in an AccountModule: get forwards to provideInstance, which calls
 * proxyProvideLoginView.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideLoginViewFactory
    implements Factory<AccountContract.ILoginView> {
  private final AccountModule module;

  /**
   * Only the module reference is kept, so each get reads the module's field at that moment.
   */
  public AccountModule_ProvideLoginViewFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public AccountContract.ILoginView get() {
    return provideInstance(module);
  }

  public static AccountContract.ILoginView provideInstance(AccountModule module) {
    return proxyProvideLoginView(module);
  }

  public static AccountModule_ProvideLoginViewFactory create(AccountModule module) {
    return new AccountModule_ProvideLoginViewFactory(module);
  }

  /**
   * Throws NullPointerException when the module was built with the account-view constructor,
   * because loginView is then null.
   */
  public static AccountContract.ILoginView proxyProvideLoginView(AccountModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
