/*
 * Supplies MemberActivity with its presenter. Each injectMembers call takes one value from the
 * provider and passes it, with the activity, to BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberActivity_MembersInjector implements MembersInjector<MemberActivity> {
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public MemberActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberActivity> create(
      Provider<SubCommonPresenter> mPresenterProvider) {
    return new MemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberActivity instance) {
    // Only mPresenter is set here, and the provider is consulted once per call.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
