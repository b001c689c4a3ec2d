/*
 * Supplies GoodsCategoryActivity with a SubCommonPresenter: each injectMembers call takes one
 * instance from the held provider and stores it through the base MVP activity's presenter setter.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsCategoryActivity_MembersInjector implements MembersInjector<GoodsCategoryActivity> {
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public GoodsCategoryActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsCategoryActivity> create(
      Provider<SubCommonPresenter> mPresenterProvider) {
    return new GoodsCategoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsCategoryActivity instance) {
    // The provider is asked once per call, so repeated injection may yield different presenters
    // depending on its scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
