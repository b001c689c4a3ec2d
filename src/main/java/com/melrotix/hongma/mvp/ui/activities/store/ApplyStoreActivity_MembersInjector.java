/*
 * Supplies an ApplyStoreActivity with its CommonPresenter: the injector holds a provider and, on
 * each injectMembers call, takes one presenter from it and hands it to the base MVP activity's
 * presenter setter.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyStoreActivity_MembersInjector implements MembersInjector<ApplyStoreActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public ApplyStoreActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyStoreActivity> create(Provider<CommonPresenter> mPresenterProvider) {
    return new ApplyStoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyStoreActivity instance) {
    // The provider is asked once per call, so whether two injections share a presenter depends on
    // its scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
