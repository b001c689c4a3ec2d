/*
 * Injects the presenter into NearStoreHdActivity. Each injectMembers call asks the held provider
 * for a presenter and passes it to the base activity's injector, which sets the field used by
 * initData's request.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearStoreHdActivity_MembersInjector implements MembersInjector<NearStoreHdActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public NearStoreHdActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NearStoreHdActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new NearStoreHdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NearStoreHdActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
