/*
 * Injects ComplaintActivity's presenter: injectMembers takes a CommonPresenter from the held
 * Provider and passes it to BaseMVPActivity_MembersInjector, which sets mPresenter.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplaintActivity_MembersInjector implements MembersInjector<ComplaintActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public ComplaintActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ComplaintActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new ComplaintActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ComplaintActivity instance) {
    // Queries the provider on each call; scope decides whether instances are shared.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
