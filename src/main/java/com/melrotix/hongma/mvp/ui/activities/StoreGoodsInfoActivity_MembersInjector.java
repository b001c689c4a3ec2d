/*
 * Injects a CommonPresenter into StoreGoodsInfoActivity for Dagger. It keeps the provider given at
 * construction. On each injectMembers call it gets a presenter from that provider and stores it
 * through the base activity's injector.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreGoodsInfoActivity_MembersInjector
    implements MembersInjector<StoreGoodsInfoActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public StoreGoodsInfoActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreGoodsInfoActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new StoreGoodsInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreGoodsInfoActivity instance) {
    // A new get() runs for every injection, so whether presenters are shared follows the
    // provider's scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
