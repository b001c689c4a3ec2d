/*
 * Returns the account view stored in an AccountModule through provideRegisterView: get forwards to
 * provideInstance and then to proxyProvideRegisterView.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideRegisterViewFactory
    implements Factory<AccountContract.IAccountView> {
  private final AccountModule module;

  /**
   * The module reference is kept, so each get reads the module's current registerView.
   */
  public AccountModule_ProvideRegisterViewFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public AccountContract.IAccountView get() {
    return provideInstance(module);
  }

  public static AccountContract.IAccountView provideInstance(AccountModule module) {
    return proxyProvideRegisterView(module);
  }

  public static AccountModule_ProvideRegisterViewFactory create(AccountModule module) {
    return new AccountModule_ProvideRegisterViewFactory(module);
  }

  /**
   * Throws NullPointerException if the module came from the login-view constructor, because
   * registerView is then never assigned.
   */
  public static AccountContract.IAccountView proxyProvideRegisterView(AccountModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRegisterView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
