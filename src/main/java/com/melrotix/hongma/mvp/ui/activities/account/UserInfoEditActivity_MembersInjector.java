/*
 * Supplies UserInfoEditActivity's presenter. Each injectMembers call takes a value from the
 * Provider and sets it through BaseMVPActivity's field injector.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoEditActivity_MembersInjector implements MembersInjector<UserInfoEditActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public UserInfoEditActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserInfoEditActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new UserInfoEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoEditActivity instance) {
    // Calls get on every injection, so the Provider decides whether activities share a presenter.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
