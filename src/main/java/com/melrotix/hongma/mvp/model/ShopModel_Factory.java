package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ShopModel instances to Dagger: get() reads the ApiService provider and builds a fresh
 * model on each call, caching nothing. create() wraps a provider, and newShopModel builds from an
 * ApiService directly.
 */
public final class ShopModel_Factory implements Factory<ShopModel> {
  /**
   * Stored as a provider, so the ApiService is fetched only when get() runs.
   */
  private final Provider<ApiService> mApiServiceProvider;

  public ShopModel_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public ShopModel get() {
    return provideInstance(mApiServiceProvider);
  }

  public static ShopModel provideInstance(Provider<ApiService> mApiServiceProvider) {
    return new ShopModel(mApiServiceProvider.get());
  }

  public static ShopModel_Factory create(Provider<ApiService> mApiServiceProvider) {
    return new ShopModel_Factory(mApiServiceProvider);
  }

  public static ShopModel newShopModel(ApiService apiService) {
    return new ShopModel(apiService);
  }
}
