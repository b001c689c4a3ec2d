/*
 * Supplies a StoreControllerActivity with its presenter: the constructor or create keeps a
 * Provider of SubCommonPresenter, and each injectMembers call takes one instance from it and hands
 * it to the base activity's injector.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreControllerActivity_MembersInjector implements MembersInjector<StoreControllerActivity> {
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public StoreControllerActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreControllerActivity> create(Provider<SubCommonPresenter> mPresenterProvider) {
    return new StoreControllerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreControllerActivity instance) {
    // get() runs on every injection, so whether two activities share one presenter depends only on
    // how the provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
