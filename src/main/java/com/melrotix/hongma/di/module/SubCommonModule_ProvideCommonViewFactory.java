/*
 * Supplies ISubCommonView by returning the view stored in SubCommonModule, routing get() through
 * the static provideInstance and proxy methods. It needs no provider because the view has no
 * dependencies.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.SubCommonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubCommonModule_ProvideCommonViewFactory implements Factory<SubCommonContract.ISubCommonView> {
  private final SubCommonModule module;

  public SubCommonModule_ProvideCommonViewFactory(SubCommonModule module) {
    this.module = module;
  }

  @Override
  public SubCommonContract.ISubCommonView get() {
    return provideInstance(module);
  }

  public static SubCommonContract.ISubCommonView provideInstance(SubCommonModule module) {
    return proxyProvideCommonView(module);
  }

  public static SubCommonModule_ProvideCommonViewFactory create(SubCommonModule module) {
    return new SubCommonModule_ProvideCommonViewFactory(module);
  }

  public static SubCommonContract.ISubCommonView proxyProvideCommonView(SubCommonModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with the given
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.provideCommonView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
