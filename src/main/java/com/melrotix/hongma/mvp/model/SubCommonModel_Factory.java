/*
 * Dagger Factory for SubCommonModel. get() calls provideInstance, which draws an ApiService from
 * the held provider and constructs a new SubCommonModel on each call, so nothing is cached.
 * create() wraps a provider in a factory, and newSubCommonModel builds a model from an ApiService
 * already at hand.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCommonModel_Factory implements Factory<SubCommonModel> {
  private final Provider<ApiService> mApiServiceProvider;

  public SubCommonModel_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public SubCommonModel get() {
    return provideInstance(mApiServiceProvider);
  }

  public static SubCommonModel provideInstance(Provider<ApiService> mApiServiceProvider) {
    return new SubCommonModel(mApiServiceProvider.get());
  }

  public static SubCommonModel_Factory create(Provider<ApiService> mApiServiceProvider) {
    return new SubCommonModel_Factory(mApiServiceProvider);
  }

  public static SubCommonModel newSubCommonModel(ApiService apiService) {
    return new SubCommonModel(apiService);
  }
}
