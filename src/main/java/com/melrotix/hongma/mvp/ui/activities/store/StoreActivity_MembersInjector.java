/*
 * Gives StoreActivity its presenter through Dagger. Unlike the two list screens' injectors, this
 * provider yields a CommonPresenter, which injectMembers passes to the base activity's shared
 * injectMPresenter. create is a static factory that does the same as the constructor.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Guava")
public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public StoreActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new StoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
