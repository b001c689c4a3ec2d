/*
 * Yields the shop model by taking a ShopModel from its provider and passing it through
 * ShopModule.provideShopModel. get forwards to the static provideInstance, which resolves the
 * dependency and calls proxyProvideShopModel for the null check.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.ShopContract;
import com.melrotix.hongma.mvp.model.ShopModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopModule_ProvideShopModelFactory implements Factory<ShopContract.IShopModel> {
  private final ShopModule module;

  /**
   * The ShopModel is reached through this provider when requested and is never stored here.
   */
  private final Provider<ShopModel> modelProvider;

  public ShopModule_ProvideShopModelFactory(ShopModule module, Provider<ShopModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShopContract.IShopModel get() {
    return provideInstance(module, modelProvider);
  }

  public static ShopContract.IShopModel provideInstance(
      ShopModule module, Provider<ShopModel> modelProvider) {
    // The provider is asked on every call; this class keeps no model between calls.
    return proxyProvideShopModel(module, modelProvider.get());
  }

  public static ShopModule_ProvideShopModelFactory create(
      ShopModule module, Provider<ShopModel> modelProvider) {
    return new ShopModule_ProvideShopModelFactory(module, modelProvider);
  }

  public static ShopContract.IShopModel proxyProvideShopModel(ShopModule instance, ShopModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideShopModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
