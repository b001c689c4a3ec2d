/*
 * Supplies the store view binding with no other dependencies. get() goes through the static
 * provideInstance and proxy methods to StoreModule.provideVideoView.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.StoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreModule_ProvideVideoViewFactory implements Factory<StoreContract.IStoreView> {
  private final StoreModule module;

  public StoreModule_ProvideVideoViewFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public StoreContract.IStoreView get() {
    return provideInstance(module);
  }

  public static StoreContract.IStoreView provideInstance(StoreModule module) {
    return proxyProvideVideoView(module);
  }

  public static StoreModule_ProvideVideoViewFactory create(StoreModule module) {
    return new StoreModule_ProvideVideoViewFactory(module);
  }

  /**
   * If the module returns a null view, checkNotNull throws a NullPointerException with this
   * message instead of handing null to injection targets.
   */
  public static StoreContract.IStoreView proxyProvideVideoView(StoreModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
