/*
 * Injects the presenter into WithdrawMoneyActivity by implementing Dagger's MembersInjector. Each
 * injectMembers call takes a value from the stored provider and passes it to the base activity's
 * injector, which sets mPresenter.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawMoneyActivity_MembersInjector implements MembersInjector<WithdrawMoneyActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public WithdrawMoneyActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawMoneyActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new WithdrawMoneyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawMoneyActivity instance) {
    // The presenter field lives in BaseMVPActivity, so the base class's injector does the
    // assignment.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
