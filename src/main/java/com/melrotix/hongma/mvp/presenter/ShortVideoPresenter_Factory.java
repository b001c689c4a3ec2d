/*
 * Builds ShortVideoPresenter instances for Dagger from two providers. Each get call asks the model
 * provider and then the view provider for an instance and passes both to the presenter's injected
 * constructor, so every call creates a new presenter. create wraps a pair of providers in a
 * factory, while newShortVideoPresenter skips the providers and takes ready instances.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.mvp.contract.ShortVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortVideoPresenter_Factory implements Factory<ShortVideoPresenter> {
  private final Provider<ShortVideoContract.IShortVideoModel> modelProvider;

  private final Provider<ShortVideoContract.IShortVideoView> viewProvider;

  public ShortVideoPresenter_Factory(
      Provider<ShortVideoContract.IShortVideoModel> modelProvider,
      Provider<ShortVideoContract.IShortVideoView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShortVideoPresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }

  public static ShortVideoPresenter provideInstance(
      Provider<ShortVideoContract.IShortVideoModel> modelProvider,
      Provider<ShortVideoContract.IShortVideoView> viewProvider) {
    // The providers are queried at this moment, not when the factory is built, so each presenter
    // gets whatever instances the providers hand out at that time.
    return new ShortVideoPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ShortVideoPresenter_Factory create(
      Provider<ShortVideoContract.IShortVideoModel> modelProvider,
      Provider<ShortVideoContract.IShortVideoView> viewProvider) {
    return new ShortVideoPresenter_Factory(modelProvider, viewProvider);
  }

  public static ShortVideoPresenter newShortVideoPresenter(ShortVideoContract.IShortVideoModel mModel, ShortVideoContract.IShortVideoView mView) {
    return new ShortVideoPresenter(mModel, mView);
  }
}
