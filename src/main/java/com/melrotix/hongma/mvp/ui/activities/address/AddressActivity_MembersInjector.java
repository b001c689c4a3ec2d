/*
 * Injects an AddressActivity's presenter. Each injectMembers call takes a SubCommonPresenter from
 * the provider and passes it to BaseMVPActivity_MembersInjector.injectMPresenter, which sets it on
 * the activity.
 */
package com.melrotix.hongma.mvp.ui.activities.address;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public AddressActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<SubCommonPresenter> mPresenterProvider) {
    return new AddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // get() runs once per injection; whether the activity gets a shared or a fresh presenter
    // depends on the provider's scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
