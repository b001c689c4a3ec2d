/*
 * Yields the common model by taking a CommonModel from its provider and passing it through
 * CommonModule.provideCommonModel. get forwards to the static provideInstance, which resolves the
 * dependency and calls proxyProvideCommonModel to apply the null check.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.model.CommonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideCommonModelFactory
    implements Factory<CommonContract.ICommonModel> {
  private final CommonModule module;

  /**
   * The model is reached through this provider on each request and is not stored here.
   */
  private final Provider<CommonModel> modelProvider;

  public CommonModule_ProvideCommonModelFactory(
      CommonModule module, Provider<CommonModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommonContract.ICommonModel get() {
    return provideInstance(module, modelProvider);
  }

  public static CommonContract.ICommonModel provideInstance(
      CommonModule module, Provider<CommonModel> modelProvider) {
    // A fresh provider lookup happens on every call; this class holds no instance between calls.
    return proxyProvideCommonModel(module, modelProvider.get());
  }

  public static CommonModule_ProvideCommonModelFactory create(
      CommonModule module, Provider<CommonModel> modelProvider) {
    return new CommonModule_ProvideCommonModelFactory(module, modelProvider);
  }

  public static CommonContract.ICommonModel proxyProvideCommonModel(
      CommonModule instance, CommonModel model) {
    // A null result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideCommonModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
