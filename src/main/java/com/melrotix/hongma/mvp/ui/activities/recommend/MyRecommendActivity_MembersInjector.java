/*
 * Fills the presenter of MyRecommendActivity: create wraps a Provider of UserPresenter, and each
 * injectMembers call takes one instance from that provider and passes it to
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRecommendActivity_MembersInjector implements MembersInjector<MyRecommendActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public MyRecommendActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyRecommendActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new MyRecommendActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(MyRecommendActivity instance) {
    // get() is called on every injection, so whether two activities share a presenter depends on
    // the provider's scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());}
}
