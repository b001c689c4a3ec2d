/*
 * Gives ReceivableActivity its SubCommonPresenter. injectMembers asks the provider for an instance
 * and hands it to the base activity's injector, which sets the mPresenter field.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivableActivity_MembersInjector
    implements MembersInjector<ReceivableActivity> {
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public ReceivableActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReceivableActivity> create(
      Provider<SubCommonPresenter> mPresenterProvider) {
    return new ReceivableActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReceivableActivity instance) {
    // Calls get on every injection, so whether the presenter is new or shared depends on the
    // provider's scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
