/*
 * Dagger members injector for LiveingPersonActivity. It holds a provider of ShortVideoPresenter;
 * on injectMembers it takes an instance from that provider and passes it to the base activity's
 * injector, which sets mPresenter.
 */
package com.lorrilor.shortvideo;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveingPersonActivity_MembersInjector implements MembersInjector<LiveingPersonActivity> {
  private final Provider<ShortVideoPresenter> mPresenterProvider;

  public LiveingPersonActivity_MembersInjector(Provider<ShortVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveingPersonActivity> create(
      Provider<ShortVideoPresenter> mPresenterProvider) {
    return new LiveingPersonActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveingPersonActivity instance) {
    // get() is called on each injection, so whether the presenter is shared depends on how the
    // provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
