/*
 * A Dagger members injector for LiveingShoppingActivity. It holds a presenter Provider and, on
 * each injectMembers call, hands the activity a presenter through BaseMVPActivity_MembersInjector.
 */
package com.lorrilor.shortvideo.view;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveingShoppingActivity_MembersInjector implements MembersInjector<LiveingShoppingActivity> {
  private final Provider<ShortVideoPresenter> mPresenterProvider;

  public LiveingShoppingActivity_MembersInjector(Provider<ShortVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveingShoppingActivity> create(
      Provider<ShortVideoPresenter> mPresenterProvider) {
    return new LiveingShoppingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveingShoppingActivity instance) {
    // get() is called on every injection. Whether each call returns the same presenter or a new
    // one depends on how the provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
