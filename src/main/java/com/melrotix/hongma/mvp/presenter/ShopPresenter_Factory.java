/*
 * Makes ShopPresenter instances for Dagger by implementing its Factory with one provider for the
 * shop model and one for the shop view. get() goes through provideInstance, which reads each
 * provider anew on every call. create packages providers into a factory, and newShopPresenter
 * constructs a presenter directly from the objects it is given.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.mvp.contract.ShopContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  private final Provider<ShopContract.IShopModel> modelProvider;

  private final Provider<ShopContract.IShopView> viewProvider;

  public ShopPresenter_Factory(
      Provider<ShopContract.IShopModel> modelProvider,
      Provider<ShopContract.IShopView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShopPresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }

  public static ShopPresenter provideInstance(
      Provider<ShopContract.IShopModel> modelProvider,
      Provider<ShopContract.IShopView> viewProvider) {
    // Nothing is cached, so each call yields a distinct presenter.
    return new ShopPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ShopPresenter_Factory create(
      Provider<ShopContract.IShopModel> modelProvider,
      Provider<ShopContract.IShopView> viewProvider) {
    return new ShopPresenter_Factory(modelProvider, viewProvider);
  }

  public static ShopPresenter newShopPresenter(
      ShopContract.IShopModel model, ShopContract.IShopView view) {
    return new ShopPresenter(model, view);
  }
}
