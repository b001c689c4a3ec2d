/*
 * Returns the shop view stored in a ShopModule: get forwards to provideInstance, which calls
 * proxyProvideShopView.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.ShopContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopModule_ProvideShopViewFactory implements Factory<ShopContract.IShopView> {
  private final ShopModule module;

  public ShopModule_ProvideShopViewFactory(ShopModule module) {
    // Only the module is kept, so each get reads its view field again.
    this.module = module;
  }

  @Override
  public ShopContract.IShopView get() {
    return provideInstance(module);
  }

  public static ShopContract.IShopView provideInstance(ShopModule module) {
    return proxyProvideShopView(module);
  }

  public static ShopModule_ProvideShopViewFactory create(ShopModule module) {
    return new ShopModule_ProvideShopViewFactory(module);
  }

  public static ShopContract.IShopView proxyProvideShopView(ShopModule instance) {
    // A module holding a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideShopView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
