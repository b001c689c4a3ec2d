/*
 * Yields the short-video model by taking a ShortVideoModel from its provider and passing it
 * through ShortVideoModule.provideCommonModel. get forwards to the static provideInstance, which
 * resolves the dependency and then calls proxyProvideCommonModel, where the null check is applied.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.ShortVideoContract;
import com.melrotix.hongma.mvp.model.ShortVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortVideoModule_ProvideCommonModelFactory
    implements Factory<ShortVideoContract.IShortVideoModel> {
  private final ShortVideoModule module;

  /**
   * The ShortVideoModel is reached through this provider on demand and is never stored by this
   * factory.
   */
  private final Provider<ShortVideoModel> modelProvider;

  public ShortVideoModule_ProvideCommonModelFactory(
      ShortVideoModule module, Provider<ShortVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShortVideoContract.IShortVideoModel get() {
    return provideInstance(module, modelProvider);
  }

  public static ShortVideoContract.IShortVideoModel provideInstance(
      ShortVideoModule module, Provider<ShortVideoModel> modelProvider) {
    // A provider lookup runs on every call; this class holds no model between calls.
    return proxyProvideCommonModel(module, modelProvider.get());
  }

  public static ShortVideoModule_ProvideCommonModelFactory create(
      ShortVideoModule module, Provider<ShortVideoModel> modelProvider) {
    return new ShortVideoModule_ProvideCommonModelFactory(module, modelProvider);
  }

  public static ShortVideoContract.IShortVideoModel proxyProvideCommonModel(
      ShortVideoModule instance, ShortVideoModel model) {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideCommonModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
