/*
 * Dagger members injector for FragmentLiveStreaming. Each injectMembers call takes a
 * VideoPresenter from the provider and sets it as the inherited mPresenter through
 * BaseMvpFragment's static helper, so setupComponent leaves mPresenter ready before requestData
 * runs.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import com.melrotix.hongma.mvp.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentLiveStreaming_MembersInjector implements MembersInjector<FragmentLiveStreaming> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public FragmentLiveStreaming_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentLiveStreaming> create(
      Provider<VideoPresenter> mPresenterProvider) {
    return new FragmentLiveStreaming_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentLiveStreaming instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
