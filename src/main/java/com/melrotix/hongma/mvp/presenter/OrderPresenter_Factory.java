/*
 * Creates OrderPresenter objects for Dagger by implementing its Factory over two providers, one
 * for the order model and one for the order view. get() and provideInstance pull a value from each
 * provider every time. create wraps the providers in a factory, and newOrderPresenter skips
 * providers for callers that already hold a model and a view.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.mvp.contract.OrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<OrderContract.IOrderModel> modelProvider;

  private final Provider<OrderContract.IOrderView> viewProvider;

  public OrderPresenter_Factory(
      Provider<OrderContract.IOrderModel> modelProvider,
      Provider<OrderContract.IOrderView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderPresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }

  public static OrderPresenter provideInstance(
      Provider<OrderContract.IOrderModel> modelProvider,
      Provider<OrderContract.IOrderView> viewProvider) {
    // Provider.get() is called on each use, so any scoping of the model and view is left to the
    // providers.
    return new OrderPresenter(modelProvider.get(), viewProvider.get());
  }

  public static OrderPresenter_Factory create(
      Provider<OrderContract.IOrderModel> modelProvider,
      Provider<OrderContract.IOrderView> viewProvider) {
    return new OrderPresenter_Factory(modelProvider, viewProvider);
  }

  public static OrderPresenter newOrderPresenter(
      OrderContract.IOrderModel model, OrderContract.IOrderView iView) {
    return new OrderPresenter(model, iView);
  }
}
