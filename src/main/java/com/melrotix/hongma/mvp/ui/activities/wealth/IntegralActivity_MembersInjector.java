/*
 * Supplies an IntegralActivity with its presenter. injectMembers takes a CommonPresenter from the
 * provider and passes it to the base-class injector, which sets mPresenter.
 */
package com.melrotix.hongma.mvp.ui.activities.wealth;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralActivity_MembersInjector implements MembersInjector<IntegralActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public IntegralActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new IntegralActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralActivity instance) {
    // The provider is asked on each call, so its scope decides whether instances share a
    // presenter.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
