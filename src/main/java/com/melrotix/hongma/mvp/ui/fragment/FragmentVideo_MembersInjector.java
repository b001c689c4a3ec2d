/*
 * Sets the presenter field of a FragmentVideo. injectMembers takes a VideoPresenter from the
 * provider held since construction and passes it, with the fragment, to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import com.melrotix.hongma.mvp.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentVideo_MembersInjector implements MembersInjector<FragmentVideo> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public FragmentVideo_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentVideo> create(
      Provider<VideoPresenter> mPresenterProvider) {
    return new FragmentVideo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentVideo instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
