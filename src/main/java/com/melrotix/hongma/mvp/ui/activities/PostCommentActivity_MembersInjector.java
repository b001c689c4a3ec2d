/*
 * Injects PostCommentActivity's presenter: each injectMembers call gets a CommonPresenter from the
 * provider and passes it to the base activity's injector.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCommentActivity_MembersInjector implements MembersInjector<PostCommentActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public PostCommentActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostCommentActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new PostCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostCommentActivity instance) {
    // Asks the provider on every call; whether that yields a new instance depends on the provider.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
