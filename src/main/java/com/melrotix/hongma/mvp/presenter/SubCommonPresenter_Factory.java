/*
 * Builds SubCommonPresenter instances for dependency injection by taking a model and a view from
 * two Providers and passing them to the presenter's constructor. get() and the static
 * provideInstance share that path, create() wraps the providers in a new factory, and
 * newSubCommonPresenter builds from objects that are already available.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.mvp.contract.SubCommonContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator is used to inject the product's dependencies into a new instance.
 */
public final class SubCommonPresenter_Factory implements Factory<SubCommonPresenter> {
  private final Provider<SubCommonContract.ISubCommonModel> modelProvider;

  private final Provider<SubCommonContract.ISubCommonView> viewProvider;

  public SubCommonPresenter_Factory(
      Provider<SubCommonContract.ISubCommonModel> modelProvider,
      Provider<SubCommonContract.ISubCommonView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SubCommonPresenter get() {
    // Each call asks both providers again and returns a new presenter; nothing is cached here.
    return provideInstance(modelProvider, viewProvider);
  }

  public static SubCommonPresenter provideInstance(
      Provider<SubCommonContract.ISubCommonModel> modelProvider,
      Provider<SubCommonContract.ISubCommonView> viewProvider) {
    return new SubCommonPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SubCommonPresenter_Factory create(
      Provider<SubCommonContract.ISubCommonModel> modelProvider,
      Provider<SubCommonContract.ISubCommonView> viewProvider) {
    return new SubCommonPresenter_Factory(modelProvider, viewProvider);
  }

  public static SubCommonPresenter newSubCommonPresenter(
      SubCommonContract.ISubCommonModel model, SubCommonContract.ISubCommonView view) {
    return new SubCommonPresenter(model, view);
  }
}
