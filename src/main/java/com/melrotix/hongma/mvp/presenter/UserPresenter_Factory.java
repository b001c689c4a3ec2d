/*
 * Dagger Factory that builds UserPresenter from a model provider and a view provider. get()
 * delegates to provideInstance, which resolves both providers and calls the constructor, so every
 * get() returns a new presenter. create wraps the two providers in a factory, and newUserPresenter
 * builds a presenter straight from a model and view already at hand.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.mvp.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.melrotix.hongma.mvp.presenter.UserPresenter
 */
@SuppressWarnings("all")
public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<UserContract.IUserModel> modelProvider;

  private final Provider<UserContract.IUserView> viewProvider;

  public UserPresenter_Factory(Provider<UserContract.IUserModel> modelProvider,
                               Provider<UserContract.IUserView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserPresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }

  public static UserPresenter provideInstance(Provider<UserContract.IUserModel> modelProvider,
                                              Provider<UserContract.IUserView> viewProvider) {
    // Java evaluates arguments left to right, so the model provider is resolved before the view
    // provider, in the constructor's argument order.
    return new UserPresenter(modelProvider.get(), viewProvider.get());
  }

  public static UserPresenter_Factory create(Provider<UserContract.IUserModel> modelProvider,
                                             Provider<UserContract.IUserView> viewProvider) {
    return new UserPresenter_Factory(modelProvider, viewProvider);
  }

  public static UserPresenter newUserPresenter(UserContract.IUserModel model,
      UserContract.IUserView rootView) {
    return new UserPresenter(model, rootView);
  }
}
