/*
 * Supplies OrderDetailActivity's presenter. injectMembers takes a CommonPresenter from the
 * provider and stores it through BaseMVPActivity_MembersInjector.injectMPresenter, so mPresenter
 * is set once injection has run. create is a static factory for the same injector.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // The provider is asked on every call, so injecting twice replaces the presenter with whatever
    // the provider returns then.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
