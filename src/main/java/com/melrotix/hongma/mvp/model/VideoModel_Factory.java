/*
 * Supplies VideoModel to the dependency graph. get() asks the held provider for an ApiService and
 * constructs a new VideoModel on every call, with no caching. create wraps a provider, and
 * newVideoModel builds the model directly from an ApiService the caller already holds.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoModel_Factory implements Factory<VideoModel> {
  private final Provider<ApiService> mApiServiceProvider;

  public VideoModel_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public VideoModel get() {
    return provideInstance(mApiServiceProvider);
  }

  public static VideoModel provideInstance(Provider<ApiService> mApiServiceProvider) {
    return new VideoModel(mApiServiceProvider.get());
  }

  public static VideoModel_Factory create(Provider<ApiService> mApiServiceProvider) {
    return new VideoModel_Factory(mApiServiceProvider);
  }

  public static VideoModel newVideoModel(ApiService apiService) {
    return new VideoModel(apiService);
  }
}
