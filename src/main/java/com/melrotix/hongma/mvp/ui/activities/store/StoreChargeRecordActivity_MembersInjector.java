/*
 * Gives StoreChargeRecordActivity its presenter: injectMembers takes a StorePresenter from the
 * provider and stores it through the base activity's injector. create and the constructor only
 * keep the provider.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.StorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreChargeRecordActivity_MembersInjector implements MembersInjector<StoreChargeRecordActivity> {
  private final Provider<StorePresenter> mPresenterProvider;

  public StoreChargeRecordActivity_MembersInjector(Provider<StorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreChargeRecordActivity> create(
      Provider<StorePresenter> mPresenterProvider) {
    return new StoreChargeRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreChargeRecordActivity instance) {
    // get() is called on every injection, so whether the activity gets a new presenter or a shared
    // one depends on how the provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
