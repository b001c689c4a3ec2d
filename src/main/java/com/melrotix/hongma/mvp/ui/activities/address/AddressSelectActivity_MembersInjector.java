/*
 * Injects an AddressSelectActivity's presenter. Each injectMembers call takes a CommonPresenter
 * from the provider and passes it to BaseMVPActivity_MembersInjector.injectMPresenter for the
 * activity.
 */
package com.melrotix.hongma.mvp.ui.activities.address;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSelectActivity_MembersInjector
    implements MembersInjector<AddressSelectActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public AddressSelectActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressSelectActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new AddressSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressSelectActivity instance) {
    // The provider is asked once per injection; its scope decides whether instances are shared.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
