/*
 * Returns the order view stored in an OrderModule: get forwards to provideInstance, which calls
 * proxyProvideOrderView.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModule_ProvideOrderViewFactory implements Factory<OrderContract.IOrderView> {
  private final OrderModule module;

  /**
   * Only the module is kept, so each get reads its current view field.
   */
  public OrderModule_ProvideOrderViewFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public OrderContract.IOrderView get() {
    return provideInstance(module);
  }

  public static OrderContract.IOrderView provideInstance(OrderModule module) {
    return proxyProvideOrderView(module);
  }

  public static OrderModule_ProvideOrderViewFactory create(OrderModule module) {
    return new OrderModule_ProvideOrderViewFactory(module);
  }

  public static OrderContract.IOrderView proxyProvideOrderView(OrderModule instance) {
    // A module built with a null view makes this throw NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(
        instance.provideOrderView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
