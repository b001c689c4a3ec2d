package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies PersonModel instances to Dagger: each get() call reads the ApiService provider and
 * constructs a new model, with no caching. create() wraps a provider, and newPersonModel builds
 * directly from a given ApiService.
 */
public final class PersonModel_Factory implements Factory<PersonModel> {
  /**
   * Held unresolved, so the ApiService is looked up only when a model is built.
   */
  private final Provider<ApiService> mApiServiceProvider;

  public PersonModel_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public PersonModel get() {
    return provideInstance(mApiServiceProvider);
  }

  public static PersonModel provideInstance(Provider<ApiService> mApiServiceProvider) {
    return new PersonModel(mApiServiceProvider.get());
  }

  public static PersonModel_Factory create(Provider<ApiService> mApiServiceProvider) {
    return new PersonModel_Factory(mApiServiceProvider);
  }

  public static PersonModel newPersonModel(ApiService apiService) {
    return new PersonModel(apiService);
  }
}
