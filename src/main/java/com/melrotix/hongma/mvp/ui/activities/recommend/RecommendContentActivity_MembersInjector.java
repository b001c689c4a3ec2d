/*
 * Gives RecommendContentActivity its presenter: create keeps a Provider of UserPresenter, and each
 * injectMembers call draws an instance from it and stores it through
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendContentActivity_MembersInjector implements MembersInjector<RecommendContentActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public RecommendContentActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendContentActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new RecommendContentActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(RecommendContentActivity instance) {
    // A fresh get() runs for each injected activity, so how instances are shared depends on the
    // provider's scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());}
}
