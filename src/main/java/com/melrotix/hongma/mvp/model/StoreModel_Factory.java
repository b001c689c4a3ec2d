/*
 * Dagger Factory for StoreModel. get() goes through provideInstance, which takes an ApiService
 * from the held provider and builds a new StoreModel each time, caching nothing. create() wraps a
 * provider, and newStoreModel builds directly from a given ApiService.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreModel_Factory implements Factory<StoreModel> {
  private final Provider<ApiService> mApiServiceProvider;

  public StoreModel_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public StoreModel get() {
    return provideInstance(mApiServiceProvider);
  }

  public static StoreModel provideInstance(Provider<ApiService> mApiServiceProvider) {
    return new StoreModel(mApiServiceProvider.get());
  }

  public static StoreModel_Factory create(Provider<ApiService> mApiServiceProvider) {
    return new StoreModel_Factory(mApiServiceProvider);
  }

  public static StoreModel newStoreModel(ApiService apiService) {
    return new StoreModel(apiService);
  }
}
