/*
 * Injects the presenter into NearStoreActivity. Each injectMembers call asks the held provider for
 * a presenter and hands it to the base activity's injector, which sets the field that the
 * activity's requests go through.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearStoreActivity_MembersInjector implements MembersInjector<NearStoreActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public NearStoreActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NearStoreActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new NearStoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NearStoreActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
