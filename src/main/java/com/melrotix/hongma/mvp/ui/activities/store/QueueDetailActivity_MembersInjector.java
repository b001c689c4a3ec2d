/*
 * Supplies QueueDetailActivity with its presenter: injectMembers takes a value from the stored
 * provider on each call and passes it to the base activity's injector, which sets mPresenter.
 * create is a static shorthand for the constructor.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueueDetailActivity_MembersInjector implements MembersInjector<QueueDetailActivity> {
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public QueueDetailActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QueueDetailActivity> create(
      Provider<SubCommonPresenter> mPresenterProvider) {
    return new QueueDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QueueDetailActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
