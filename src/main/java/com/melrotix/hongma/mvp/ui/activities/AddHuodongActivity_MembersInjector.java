/*
 * Supplies the SubCommonPresenter to AddHuodongActivity. Each injectMembers call takes one
 * presenter from the stored provider and passes it to the base-activity injector, which assigns it
 * to the activity's mPresenter.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddHuodongActivity_MembersInjector implements MembersInjector<AddHuodongActivity> {
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public AddHuodongActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddHuodongActivity> create(
      Provider<SubCommonPresenter> mPresenterProvider) {
    return new AddHuodongActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddHuodongActivity instance) {
    // Takes a fresh value from the provider on every call.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
