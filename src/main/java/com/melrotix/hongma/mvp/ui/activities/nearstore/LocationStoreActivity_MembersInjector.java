/*
 * Injects the activity's presenter by taking one instance from the provider per injectMembers call
 * and handing it to the base activity's presenter injector.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationStoreActivity_MembersInjector implements MembersInjector<LocationStoreActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public LocationStoreActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocationStoreActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new LocationStoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationStoreActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
