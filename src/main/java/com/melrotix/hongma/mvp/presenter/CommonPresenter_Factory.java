/*
 * Dagger factory for CommonPresenter: it stores the model and view providers and, on each get(),
 * resolves both and constructs a new presenter, so this factory itself caches nothing.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.mvp.contract.CommonContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonPresenter_Factory implements Factory<CommonPresenter> {
  private final Provider<CommonContract.ICommonModel> modelProvider;

  private final Provider<CommonContract.ICommonView> viewProvider;

  public CommonPresenter_Factory(
      Provider<CommonContract.ICommonModel> modelProvider,
      Provider<CommonContract.ICommonView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CommonPresenter get() {
    // Routes through the static provideInstance, so get() and callers that hold their own
    // providers share one construction path.
    return provideInstance(modelProvider, viewProvider);
  }

  public static CommonPresenter provideInstance(
      Provider<CommonContract.ICommonModel> modelProvider,
      Provider<CommonContract.ICommonView> viewProvider) {
    // Each call resolves both providers afresh before constructing.
    return new CommonPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static CommonPresenter_Factory create(
      Provider<CommonContract.ICommonModel> modelProvider,
      Provider<CommonContract.ICommonView> viewProvider) {
    return new CommonPresenter_Factory(modelProvider, viewProvider);
  }

  /**
   * Takes ready instances and skips the providers altogether.
   */
  public static CommonPresenter newCommonPresenter(
      CommonContract.ICommonModel commonModel, CommonContract.ICommonView commonView) {
    return new CommonPresenter(commonModel, commonView);
  }
}
