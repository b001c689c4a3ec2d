/*
 * Supplies PersonPresenter instances through Dagger's Factory interface, holding one provider for
 * the person model and one for the person view. get() forwards to provideInstance, which reads
 * both providers and calls the injected constructor on each call. create builds a factory from
 * providers, and newPersonPresenter takes model and view objects the caller already has.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.mvp.contract.PersonContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
  private final Provider<PersonContract.IPersonModel> modelProvider;

  private final Provider<PersonContract.IPersonView> viewProvider;

  public PersonPresenter_Factory(
      Provider<PersonContract.IPersonModel> modelProvider,
      Provider<PersonContract.IPersonView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonPresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }

  public static PersonPresenter provideInstance(
      Provider<PersonContract.IPersonModel> modelProvider,
      Provider<PersonContract.IPersonView> viewProvider) {
    // A new presenter is made on every call; whether the model and view are shared depends on the
    // providers.
    return new PersonPresenter(modelProvider.get(), viewProvider.get());
  }

  public static PersonPresenter_Factory create(
      Provider<PersonContract.IPersonModel> modelProvider,
      Provider<PersonContract.IPersonView> viewProvider) {
    return new PersonPresenter_Factory(modelProvider, viewProvider);
  }

  public static PersonPresenter newPersonPresenter(
      PersonContract.IPersonModel mAdModel, PersonContract.IPersonView mAdView) {
    return new PersonPresenter(mAdModel, mAdView);
  }
}
