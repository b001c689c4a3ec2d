/*
 * Yields the order model by taking an OrderModel from its provider and passing it through
 * OrderModule.provideOrderModel. get forwards to the static provideInstance, which resolves the
 * dependency and then calls proxyProvideOrderModel for the null check.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.OrderContract;
import com.melrotix.hongma.mvp.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideOrderModelFactory
    implements Factory<OrderContract.IOrderModel> {
  private final OrderModule module;

  /**
   * The OrderModel is reached through this provider when needed and is never stored here.
   */
  private final Provider<OrderModel> modelProvider;

  public OrderModule_ProvideOrderModelFactory(
      OrderModule module, Provider<OrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderContract.IOrderModel get() {
    return provideInstance(module, modelProvider);
  }

  public static OrderContract.IOrderModel provideInstance(
      OrderModule module, Provider<OrderModel> modelProvider) {
    // The provider is asked on every call; this class keeps no model between calls.
    return proxyProvideOrderModel(module, modelProvider.get());
  }

  public static OrderModule_ProvideOrderModelFactory create(
      OrderModule module, Provider<OrderModel> modelProvider) {
    return new OrderModule_ProvideOrderModelFactory(module, modelProvider);
  }

  public static OrderContract.IOrderModel proxyProvideOrderModel(
      OrderModule instance, OrderModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOrderModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
