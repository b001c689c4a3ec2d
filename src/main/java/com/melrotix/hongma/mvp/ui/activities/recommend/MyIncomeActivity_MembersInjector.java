/*
 * Hands a UserPresenter from the stored provider to a MyIncomeActivity through
 * BaseMVPActivity_MembersInjector.injectMPresenter. The constructor and create only keep the
 * provider for later injectMembers calls.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIncomeActivity_MembersInjector implements MembersInjector<MyIncomeActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public MyIncomeActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyIncomeActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new MyIncomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyIncomeActivity instance) {
    // get() runs on each injection, so the presenter instance depends on the provider's scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
