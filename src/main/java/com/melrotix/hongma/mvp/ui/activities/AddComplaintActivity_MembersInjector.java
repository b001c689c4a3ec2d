/*
 * Supplies the CommonPresenter to AddComplaintActivity. The injector keeps a provider, and each
 * injectMembers call takes one presenter from it and passes it to the base-activity injector,
 * which sets the activity's mPresenter field.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddComplaintActivity_MembersInjector implements MembersInjector<AddComplaintActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public AddComplaintActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddComplaintActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new AddComplaintActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddComplaintActivity instance) {
    // A presenter is fetched on each call, not cached here.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
