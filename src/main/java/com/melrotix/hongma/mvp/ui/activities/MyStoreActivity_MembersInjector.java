/*
 * Injects MyStoreActivity's presenter. Each injectMembers call takes a CommonPresenter from the
 * provider and stores it through BaseMVPActivity_MembersInjector.injectMPresenter, so mPresenter
 * is set once injection has run. create is a static factory that returns the same kind of
 * injector.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyStoreActivity_MembersInjector implements MembersInjector<MyStoreActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public MyStoreActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyStoreActivity> create(Provider<CommonPresenter> mPresenterProvider) {
    return new MyStoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyStoreActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
