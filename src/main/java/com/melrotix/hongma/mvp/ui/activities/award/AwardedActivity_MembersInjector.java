/*
 * Injects an AwardedActivity with a CommonPresenter taken from the supplied provider and stored
 * through the BaseMVPActivity injector.
 */
package com.melrotix.hongma.mvp.ui.activities.award;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardedActivity_MembersInjector implements MembersInjector<AwardedActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public AwardedActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AwardedActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new AwardedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AwardedActivity instance) {
    // A fresh call to the provider is made on each injection, so the stored presenter is whatever
    // the provider returns at that moment.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
