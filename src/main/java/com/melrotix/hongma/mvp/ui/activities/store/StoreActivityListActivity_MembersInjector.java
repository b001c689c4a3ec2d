/*
 * Supplies StoreActivityListActivity with its presenter for Dagger. injectMembers takes one
 * StorePresenter from the held provider and sets it through the base activity's shared injector,
 * so the field is filled on BaseMVPActivity. create is a static factory that does the same as the
 * constructor.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.StorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Guava")
public final class StoreActivityListActivity_MembersInjector implements MembersInjector<StoreActivityListActivity> {
  private final Provider<StorePresenter> mPresenterProvider;

  public StoreActivityListActivity_MembersInjector(Provider<StorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreActivityListActivity> create(
      Provider<StorePresenter> mPresenterProvider) {
    return new StoreActivityListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreActivityListActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
