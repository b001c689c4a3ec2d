/*
 * Supplies StoreActivityMemberListActivity with its presenter for Dagger. injectMembers pulls one
 * StorePresenter from the held provider and hands it to the base activity's shared
 * injectMPresenter, so the field set is the one declared on BaseMVPActivity. create is a static
 * factory that does the same as the constructor.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.StorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Guava")
public final class StoreActivityMemberListActivity_MembersInjector implements MembersInjector<StoreActivityMemberListActivity> {
  private final Provider<StorePresenter> mPresenterProvider;

  public StoreActivityMemberListActivity_MembersInjector(Provider<StorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreActivityMemberListActivity> create(
      Provider<StorePresenter> mPresenterProvider) {
    return new StoreActivityMemberListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreActivityMemberListActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
