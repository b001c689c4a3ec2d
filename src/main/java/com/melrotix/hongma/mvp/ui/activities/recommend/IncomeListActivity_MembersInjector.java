/*
 * Supplies the presenter to an IncomeListActivity. The constructor and create store a
 * UserPresenter provider, and injectMembers takes one presenter from it and hands it to
 * BaseMVPActivity_MembersInjector.injectMPresenter for that activity.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeListActivity_MembersInjector implements MembersInjector<IncomeListActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public IncomeListActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IncomeListActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new IncomeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IncomeListActivity instance) {
    // The provider is queried on every injection, so each activity gets whatever instance the
    // provider yields at that moment.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
