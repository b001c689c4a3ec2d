/*
 * Supplies a StorePayActivity with its presenter: the constructor or create keeps a Provider of
 * SubCommonPresenter, and each injectMembers call takes one instance from it and passes it to the
 * base activity's injector, the same path StoreControllerActivity_MembersInjector uses.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorePayActivity_MembersInjector implements MembersInjector<StorePayActivity> {
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public StorePayActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StorePayActivity> create(Provider<SubCommonPresenter> mPresenterProvider) {
    return new StorePayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StorePayActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
