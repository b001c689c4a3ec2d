/*
 * Injects a WaitAwardActivity by taking a CommonPresenter from the supplied provider and storing
 * it through the BaseMVPActivity injector.
 */
package com.melrotix.hongma.mvp.ui.activities.award;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitAwardActivity_MembersInjector implements MembersInjector<WaitAwardActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public WaitAwardActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WaitAwardActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new WaitAwardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaitAwardActivity instance) {
    // The provider is asked on every injection, so each call stores whatever presenter the
    // provider supplies then.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
