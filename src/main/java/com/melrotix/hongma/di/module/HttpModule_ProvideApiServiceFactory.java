/*
 * Yields the ApiService by taking a Retrofit from its provider and handing it to
 * HttpModule.provideApiService. get goes through provideInstance to proxyProvideApiService, which
 * applies the null check.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.common.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final HttpModule module;

  /**
   * Retrofit is resolved lazily through this provider, not when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideApiServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiService provideInstance(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    // A Retrofit is requested on every call, and this class stores no ApiService between calls.
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideApiServiceFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService proxyProvideApiService(HttpModule instance, Retrofit retrofit) {
    // A null ApiService from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
