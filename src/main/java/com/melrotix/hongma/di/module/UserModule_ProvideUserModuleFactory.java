/*
 * Supplies IUserModel to Dagger. get() asks its provider for a UserModel and passes it to
 * UserModule.provideUserModule, which returns that same object. provideInstance and the proxy
 * method are static steps of that chain and can be used without a factory instance.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.UserContract;
import com.melrotix.hongma.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserModuleFactory implements Factory<UserContract.IUserModel> {
  private final UserModule module;

  private final Provider<UserModel> modelProvider;

  public UserModule_ProvideUserModuleFactory(UserModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.IUserModel get() {
    return provideInstance(module, modelProvider);
  }

  public static UserContract.IUserModel provideInstance(UserModule module,
      Provider<UserModel> modelProvider) {
    return proxyProvideUserModule(module, modelProvider.get());
  }

  public static UserModule_ProvideUserModuleFactory create(UserModule module,
      Provider<UserModel> modelProvider) {
    return new UserModule_ProvideUserModuleFactory(module, modelProvider);
  }

  public static UserContract.IUserModel proxyProvideUserModule(UserModule instance,
      UserModel model) {
    // A null result from the module method makes checkNotNull throw a NullPointerException with
    // this message, so injection never receives a null model.
    return Preconditions.checkNotNull(instance.provideUserModule(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
