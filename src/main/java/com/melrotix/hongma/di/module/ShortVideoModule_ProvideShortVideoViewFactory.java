/*
 * Returns the short-video view held by a ShortVideoModule: get forwards to provideInstance, which
 * calls proxyProvideShortVideoView.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.ShortVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShortVideoModule_ProvideShortVideoViewFactory
    implements Factory<ShortVideoContract.IShortVideoView> {
  private final ShortVideoModule module;

  public ShortVideoModule_ProvideShortVideoViewFactory(ShortVideoModule module) {
    // Only the module reference is stored, so the view is read from the module on each call, never
    // captured here.
    this.module = module;
  }

  @Override
  public ShortVideoContract.IShortVideoView get() {
    return provideInstance(module);
  }

  public static ShortVideoContract.IShortVideoView provideInstance(ShortVideoModule module) {
    return proxyProvideShortVideoView(module);
  }

  public static ShortVideoModule_ProvideShortVideoViewFactory create(ShortVideoModule module) {
    return new ShortVideoModule_ProvideShortVideoViewFactory(module);
  }

  public static ShortVideoContract.IShortVideoView proxyProvideShortVideoView(
      ShortVideoModule instance) {
    // If the module was built with a null view, this throws NullPointerException with the given
    // message instead of injecting null.
    return Preconditions.checkNotNull(
        instance.provideShortVideoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
