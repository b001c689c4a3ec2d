/*
 * Supplies ISubCommonModel to Dagger by fetching a SubCommonModel from its provider and passing it
 * to SubCommonModule.provideCommonModel, which returns it unchanged. get(), provideInstance and
 * the proxy method form one chain, so the static entry points give the same result without a
 * factory object.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.model.SubCommonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubCommonModule_ProvideCommonModelFactory implements Factory<SubCommonContract.ISubCommonModel> {
  private final SubCommonModule module;

  private final Provider<SubCommonModel> modelProvider;

  public SubCommonModule_ProvideCommonModelFactory(SubCommonModule module, Provider<SubCommonModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubCommonContract.ISubCommonModel get() {
    return provideInstance(module, modelProvider);
  }

  public static SubCommonContract.ISubCommonModel provideInstance(SubCommonModule module,
      Provider<SubCommonModel> modelProvider) {
    // The provider is called before the module method runs, so any failure while building
    // SubCommonModel surfaces here rather than inside the module.
    return proxyProvideCommonModel(module, modelProvider.get());
  }

  public static SubCommonModule_ProvideCommonModelFactory create(SubCommonModule module,
      Provider<SubCommonModel> modelProvider) {
    return new SubCommonModule_ProvideCommonModelFactory(module, modelProvider);
  }

  public static SubCommonContract.ISubCommonModel proxyProvideCommonModel(SubCommonModule instance,
      SubCommonModel model) {
    return Preconditions.checkNotNull(instance.provideCommonModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
