/*
 * Injects the presenter into ForgetPwdActivity by implementing Dagger's MembersInjector. Each
 * injectMembers call takes a value from the stored provider and passes it to the base activity's
 * injector, which sets mPresenter.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<AccountPresenter> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<AccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<AccountPresenter> mPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // Assignment happens in BaseMVPActivity's injector because mPresenter is declared there.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
