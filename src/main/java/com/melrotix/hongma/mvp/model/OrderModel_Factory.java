package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies OrderModel instances to Dagger: get() asks the ApiService provider again and returns a
 * new model on each call, so nothing is shared. create() wraps a provider, and newOrderModel
 * builds from an ApiService directly.
 */
public final class OrderModel_Factory implements Factory<OrderModel> {
  /**
   * The provider is stored unresolved and is read only inside provideInstance.
   */
  private final Provider<ApiService> mApiServiceProvider;

  public OrderModel_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public OrderModel get() {
    return provideInstance(mApiServiceProvider);
  }

  public static OrderModel provideInstance(Provider<ApiService> mApiServiceProvider) {
    return new OrderModel(mApiServiceProvider.get());
  }

  public static OrderModel_Factory create(Provider<ApiService> mApiServiceProvider) {
    return new OrderModel_Factory(mApiServiceProvider);
  }

  public static OrderModel newOrderModel(ApiService apiService) {
    return new OrderModel(apiService);
  }
}
