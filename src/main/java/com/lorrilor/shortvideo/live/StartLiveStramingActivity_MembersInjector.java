/*
 * Fills the presenter field of StartLiveStramingActivity: create wraps a Provider, and each
 * injectMembers call asks it for a presenter.
 */
package com.lorrilor.shortvideo.live;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartLiveStramingActivity_MembersInjector
    implements MembersInjector<StartLiveStramingActivity> {
  private final Provider<ShortVideoPresenter> mPresenterProvider;

  public StartLiveStramingActivity_MembersInjector(
      Provider<ShortVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartLiveStramingActivity> create(
      Provider<ShortVideoPresenter> mPresenterProvider) {
    return new StartLiveStramingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartLiveStramingActivity instance) {
    // Hands the value to the base activity's injector, which sets mPresenter on the instance.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
