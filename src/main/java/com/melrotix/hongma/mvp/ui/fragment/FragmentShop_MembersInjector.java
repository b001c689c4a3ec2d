/*
 * Lets Dagger fill FragmentShop's presenter. On each injectMembers call it asks the ShopPresenter
 * provider for a value and stores it through BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import com.melrotix.hongma.mvp.presenter.ShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentShop_MembersInjector implements MembersInjector<FragmentShop> {
  private final Provider<ShopPresenter> mPresenterProvider;

  public FragmentShop_MembersInjector(Provider<ShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Builds the same injector as the constructor from the given provider.
   */
  public static MembersInjector<FragmentShop> create(Provider<ShopPresenter> mPresenterProvider) {
    return new FragmentShop_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentShop instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
