/*
 * Injects QueueAwardActivity's presenter: each injectMembers call gets a SubCommonPresenter from
 * the provider and passes it to the base activity's injector.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueueAwardActivity_MembersInjector implements MembersInjector<QueueAwardActivity> {
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public QueueAwardActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QueueAwardActivity> create(
      Provider<SubCommonPresenter> mPresenterProvider) {
    return new QueueAwardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QueueAwardActivity instance) {
    // Asks the provider on every call; whether that yields a new instance depends on the provider.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
