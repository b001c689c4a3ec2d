/*
 * Gives a HuodongActivity its SubCommonPresenter. Each injectMembers call asks the stored provider
 * for a presenter and passes it to the base activity's presenter injector, which the other
 * screens' injectors also use.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HuodongActivity_MembersInjector
    implements MembersInjector<HuodongActivity> {

  /**
   * Set once in the constructor and never replaced.
   */
  private final Provider<SubCommonPresenter> mPresenterProvider;

  public HuodongActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HuodongActivity> create(
      Provider<SubCommonPresenter> mPresenterProvider) {
    return new HuodongActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HuodongActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
