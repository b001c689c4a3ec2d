/*
 * Supplies the store model binding for Dagger. get() pulls a StoreModel from the injected provider
 * and passes it to StoreModule.provideVideoModel, which decides what is exposed as IStoreModel.
 * The static provideInstance and proxy methods run the same chain, so callers can get the same
 * result without holding a factory instance.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.StoreContract;
import com.melrotix.hongma.mvp.model.StoreModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideVideoModelFactory implements Factory<StoreContract.IStoreModel> {
  private final StoreModule module;

  /**
   * A StoreModel is requested on every get(), and any reuse of one instance depends on how this
   * provider was built.
   */
  private final Provider<StoreModel> modelProvider;

  public StoreModule_ProvideVideoModelFactory(StoreModule module, Provider<StoreModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StoreContract.IStoreModel get() {
    return provideInstance(module, modelProvider);
  }

  public static StoreContract.IStoreModel provideInstance(StoreModule module, Provider<StoreModel> modelProvider) {
    return proxyProvideVideoModel(module, modelProvider.get());
  }

  public static StoreModule_ProvideVideoModelFactory create(StoreModule module, Provider<StoreModel> modelProvider) {
    return new StoreModule_ProvideVideoModelFactory(module, modelProvider);
  }

  public static StoreContract.IStoreModel proxyProvideVideoModel(StoreModule instance, StoreModel model) {
    return Preconditions.checkNotNull(instance.provideVideoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
