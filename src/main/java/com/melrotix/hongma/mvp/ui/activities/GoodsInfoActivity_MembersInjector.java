/*
 * Supplies a GoodsInfoActivity with its CommonPresenter. Each injectMembers call asks the stored
 * provider for a presenter and passes it to the base activity's presenter injector.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsInfoActivity_MembersInjector
    implements MembersInjector<GoodsInfoActivity> {

  private final Provider<CommonPresenter> mPresenterProvider;

  public GoodsInfoActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsInfoActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new GoodsInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsInfoActivity instance) {
    // The provider is asked again on every injection, so whether a fresh or a shared presenter
    // arrives depends on the provider.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
