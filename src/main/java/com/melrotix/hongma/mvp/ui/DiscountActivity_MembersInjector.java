/*
 * Injects a DiscountActivity: each injectMembers call takes one CommonPresenter from the provider
 * at that moment and passes it, with the activity, to
 * BaseMVPActivity_MembersInjector.injectMPresenter, which sets the presenter.
 */
package com.melrotix.hongma.mvp.ui;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "rawTypes",
        "unchecked"})
public final class DiscountActivity_MembersInjector implements MembersInjector<DiscountActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public DiscountActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory with the same effect as the constructor; it only stores the provider, and no
  // presenter is fetched until injectMembers runs.
  public static MembersInjector<DiscountActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new DiscountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscountActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
