/*
 * Injects a MainActivity: each injectMembers call takes one ShortVideoPresenter from the provider
 * at that moment and passes it, with the activity, to
 * BaseMVPActivity_MembersInjector.injectMPresenter, which sets the presenter.
 */
package com.melrotix.hongma.mvp.ui;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "rawTypes",
        "unchecked"})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ShortVideoPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<ShortVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory with the same effect as the constructor; it only stores the provider, and no
  // presenter is fetched until injectMembers runs.
  public static MembersInjector<MainActivity> create(
      Provider<ShortVideoPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
