/*
 * Sets the presenter field of a FragmentStore. injectMembers takes a VideoPresenter from the
 * provider held since construction and passes it, with the fragment, to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import com.melrotix.hongma.mvp.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentStore_MembersInjector implements MembersInjector<FragmentStore> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public FragmentStore_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentStore> create(
      Provider<VideoPresenter> mPresenterProvider) {
    return new FragmentStore_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentStore instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
