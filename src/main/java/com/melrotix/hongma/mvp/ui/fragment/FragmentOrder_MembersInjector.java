/*
 * Dagger members injector for FragmentOrder: create wraps a provider of OrderPresenter, and each
 * injectMembers call takes one presenter from it and passes it to the base fragment's helper that
 * sets mPresenter.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import com.melrotix.hongma.mvp.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentOrder_MembersInjector implements MembersInjector<FragmentOrder> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public FragmentOrder_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentOrder> create(Provider<OrderPresenter> mPresenterProvider) {
    return new FragmentOrder_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentOrder instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
