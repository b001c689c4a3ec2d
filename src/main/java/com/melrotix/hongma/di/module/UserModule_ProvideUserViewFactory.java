/*
 * Supplies IUserView by returning the view held in UserModule. get() runs through the static
 * provideInstance and proxy methods, and no provider is needed because the view has no
 * dependencies.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserViewFactory implements Factory<UserContract.IUserView> {
  private final UserModule module;

  public UserModule_ProvideUserViewFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserContract.IUserView get() {
    return provideInstance(module);
  }

  public static UserContract.IUserView provideInstance(UserModule module) {
    return proxyProvideUserView(module);
  }

  public static UserModule_ProvideUserViewFactory create(UserModule module) {
    return new UserModule_ProvideUserViewFactory(module);
  }

  public static UserContract.IUserView proxyProvideUserView(UserModule instance) {
    // Throws a NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
