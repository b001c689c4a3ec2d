/*
 * Gives a HelpActivity its CommonPresenter. Each injectMembers call takes a presenter from the
 * stored provider and passes it to the base activity's presenter injector.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {

  private final Provider<CommonPresenter> mPresenterProvider;

  public HelpActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; gives the same result as calling the constructor.
   */
  public static MembersInjector<HelpActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new HelpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
