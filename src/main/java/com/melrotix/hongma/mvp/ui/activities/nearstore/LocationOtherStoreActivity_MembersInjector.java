/*
 * Gives LocationOtherStoreActivity its presenter. injectMembers takes one CommonPresenter from the
 * provider per call and passes it to the base activity's injector, which sets mPresenter. Whether
 * repeated injections share one presenter depends on how the provider is bound.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationOtherStoreActivity_MembersInjector
    implements MembersInjector<LocationOtherStoreActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public LocationOtherStoreActivity_MembersInjector(
      Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocationOtherStoreActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new LocationOtherStoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationOtherStoreActivity instance) {
    // get is called once per injection, just before the presenter is stored on the activity.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
