/*
 * Supplies AccountModel to the dependency graph. get() asks the held provider for an ApiService
 * and constructs a new AccountModel on every call, so any sharing within a scope has to come from
 * the component that uses it. create wraps a provider, and newAccountModel builds the model from
 * an ApiService given directly.
 */
package com.melrotix.hongma.mvp.model.account;

import com.melrotix.hongma.common.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModel_Factory implements Factory<AccountModel> {
  private final Provider<ApiService> mApiServiceProvider;

  public AccountModel_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public AccountModel get() {
    return provideInstance(mApiServiceProvider);
  }

  public static AccountModel provideInstance(Provider<ApiService> mApiServiceProvider) {
    return new AccountModel(mApiServiceProvider.get());
  }

  public static AccountModel_Factory create(Provider<ApiService> mApiServiceProvider) {
    return new AccountModel_Factory(mApiServiceProvider);
  }

  public static AccountModel newAccountModel(ApiService apiService) {
    return new AccountModel(apiService);
  }
}
