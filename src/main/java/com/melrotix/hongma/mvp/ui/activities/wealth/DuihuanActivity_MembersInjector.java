/*
 * Injects the presenter into a DuihuanActivity: each injectMembers call takes a value from the
 * stored provider and passes it to the base activity's injector, which sets the presenter field
 * declared on BaseMVPActivity.
 */
package com.melrotix.hongma.mvp.ui.activities.wealth;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DuihuanActivity_MembersInjector implements MembersInjector<DuihuanActivity> {
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public DuihuanActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DuihuanActivity> create(
      Provider<SubCommonPresenter> mPresenterProvider) {
    return new DuihuanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DuihuanActivity instance) {
    // Whether get returns a new or a shared presenter depends on the provider, not on this class.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
