/*
 * Injects the presenter into a VideoActivity: each injectMembers call takes a value from the
 * stored provider and passes it to the base activity's injector, which sets the presenter field
 * declared on BaseMVPActivity.
 */
package com.melrotix.hongma.mvp.ui.activities.video;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public VideoActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoActivity> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new VideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // Whether get returns a new or a shared presenter is decided by the provider, not here.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
