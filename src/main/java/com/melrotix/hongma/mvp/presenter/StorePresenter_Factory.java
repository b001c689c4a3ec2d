/*
 * Builds StorePresenter instances for Dagger from a model provider and a view provider. get asks
 * the model provider and then the view provider for an instance and passes both to the injected
 * constructor, so each call yields a new presenter. create wraps a pair of providers in a factory,
 * and newStorePresenter builds a presenter directly from ready instances.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.mvp.contract.StoreContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePresenter_Factory implements Factory<StorePresenter> {
  private final Provider<StoreContract.IStoreModel> modelProvider;

  private final Provider<StoreContract.IStoreView> viewProvider;

  public StorePresenter_Factory(
      Provider<StoreContract.IStoreModel> modelProvider,
      Provider<StoreContract.IStoreView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StorePresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }

  public static StorePresenter provideInstance(
      Provider<StoreContract.IStoreModel> modelProvider,
      Provider<StoreContract.IStoreView> viewProvider) {
    // Both providers are queried on each call, in model-then-view order, matching the
    // constructor's parameters.
    return new StorePresenter(modelProvider.get(), viewProvider.get());
  }

  public static StorePresenter_Factory create(
      Provider<StoreContract.IStoreModel> modelProvider,
      Provider<StoreContract.IStoreView> viewProvider) {
    return new StorePresenter_Factory(modelProvider, viewProvider);
  }

  public static StorePresenter newStorePresenter(StoreContract.IStoreModel mModel, StoreContract.IStoreView mView) {
    return new StorePresenter(mModel, mView);
  }
}
