/*
 * Gives an IntegralJbActivity its CommonPresenter. Each injectMembers call asks the stored
 * provider for a presenter and passes it to the base activity's presenter injector.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralJbActivity_MembersInjector
    implements MembersInjector<IntegralJbActivity> {

  private final Provider<CommonPresenter> mPresenterProvider;

  public IntegralJbActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; equivalent to the constructor and keeps the same provider.
   */
  public static MembersInjector<IntegralJbActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new IntegralJbActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralJbActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
