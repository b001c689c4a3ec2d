/*
 * Dagger Factory for ShortVideoModel. get() delegates to provideInstance, which pulls an
 * ApiService from the held provider and constructs a new ShortVideoModel on every call, so this
 * class caches no model. create() wraps a provider in a factory, and newShortVideoModel builds a
 * model straight from a ready ApiService.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortVideoModel_Factory implements Factory<ShortVideoModel> {
  private final Provider<ApiService> mApiServiceProvider;

  public ShortVideoModel_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public ShortVideoModel get() {
    return provideInstance(mApiServiceProvider);
  }

  public static ShortVideoModel provideInstance(Provider<ApiService> mApiServiceProvider) {
    return new ShortVideoModel(mApiServiceProvider.get());
  }

  public static ShortVideoModel_Factory create(Provider<ApiService> mApiServiceProvider) {
    return new ShortVideoModel_Factory(mApiServiceProvider);
  }

  public static ShortVideoModel newShortVideoModel(ApiService apiService) {
    return new ShortVideoModel(apiService);
  }
}
