/*
 * Supplies UserModel to the dependency graph. get() asks the held provider for an ApiService and
 * constructs a new UserModel on every call, with nothing cached. create wraps a provider, and
 * newUserModel skips the provider by taking an ApiService the caller already has.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  private final Provider<ApiService> mApiServiceProvider;

  public UserModel_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public UserModel get() {
    return provideInstance(mApiServiceProvider);
  }

  public static UserModel provideInstance(Provider<ApiService> mApiServiceProvider) {
    return new UserModel(mApiServiceProvider.get());
  }

  public static UserModel_Factory create(Provider<ApiService> mApiServiceProvider) {
    return new UserModel_Factory(mApiServiceProvider);
  }

  public static UserModel newUserModel(ApiService apiService) {
    return new UserModel(apiService);
  }
}
