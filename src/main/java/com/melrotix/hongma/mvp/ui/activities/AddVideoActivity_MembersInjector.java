/*
 * Supplies the SubCommonPresenter to AddVideoActivity. The stored provider yields one presenter
 * per injectMembers call, and the base-activity injector sets it as the activity's mPresenter.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVideoActivity_MembersInjector implements MembersInjector<AddVideoActivity> {
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public AddVideoActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddVideoActivity> create(
      Provider<SubCommonPresenter> mPresenterProvider) {
    return new AddVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddVideoActivity instance) {
    // One presenter is obtained per call; nothing is kept here.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
