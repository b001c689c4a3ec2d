/*
 * Injects an AwardableActivity by taking a CommonPresenter from the supplied provider and storing
 * it through the BaseMVPActivity injector.
 */
package com.melrotix.hongma.mvp.ui.activities.award;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardableActivity_MembersInjector implements MembersInjector<AwardableActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public AwardableActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AwardableActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new AwardableActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AwardableActivity instance) {
    // The provider is asked again on every injection, so each call stores whatever instance the
    // provider hands out.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
