/*
 * Returns the common view held by a CommonModule: get forwards to provideInstance, which calls
 * proxyProvideCommonView.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.CommonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideCommonViewFactory
    implements Factory<CommonContract.ICommonView> {
  private final CommonModule module;

  /**
   * Only the module is kept, so the view is read from it on each call.
   */
  public CommonModule_ProvideCommonViewFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public CommonContract.ICommonView get() {
    return provideInstance(module);
  }

  public static CommonContract.ICommonView provideInstance(CommonModule module) {
    return proxyProvideCommonView(module);
  }

  public static CommonModule_ProvideCommonViewFactory create(CommonModule module) {
    return new CommonModule_ProvideCommonViewFactory(module);
  }

  public static CommonContract.ICommonView proxyProvideCommonView(CommonModule instance) {
    // If the module was built with a null view, this throws NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(
        instance.provideCommonView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
