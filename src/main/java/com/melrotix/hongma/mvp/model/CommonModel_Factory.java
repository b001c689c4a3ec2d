/*
 * Supplies CommonModel instances to Dagger: get() reads the ApiService provider and builds a new
 * model on each call, caching nothing. create() wraps a provider, and newCommonModel builds
 * straight from an ApiService.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonModel_Factory implements Factory<CommonModel> {
  /**
   * Kept as a provider so the ApiService is fetched only when get() runs.
   */
  private final Provider<ApiService> mApiServiceProvider;

  public CommonModel_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public CommonModel get() {
    return provideInstance(mApiServiceProvider);
  }

  public static CommonModel provideInstance(Provider<ApiService> mApiServiceProvider) {
    return new CommonModel(mApiServiceProvider.get());
  }

  public static CommonModel_Factory create(Provider<ApiService> mApiServiceProvider) {
    return new CommonModel_Factory(mApiServiceProvider);
  }

  public static CommonModel newCommonModel(ApiService apiService) {
    return new CommonModel(apiService);
  }
}
