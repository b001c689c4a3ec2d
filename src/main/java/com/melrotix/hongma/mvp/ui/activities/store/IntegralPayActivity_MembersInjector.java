/*
 * Supplies IntegralPayActivity with its presenter. Each injectMembers call takes one value from
 * the provider and passes it, together with the activity, to
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralPayActivity_MembersInjector implements MembersInjector<IntegralPayActivity> {
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public IntegralPayActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralPayActivity> create(
      Provider<SubCommonPresenter> mPresenterProvider) {
    return new IntegralPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralPayActivity instance) {
    // The provider is asked on every call, so whether activities share a presenter depends on how
    // that provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
