/*
 * Dagger members injector for FragmentGame. Each injectMembers call takes a VideoPresenter from
 * the provider and stores it in the inherited mPresenter field through BaseMvpFragment's static
 * helper.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import com.melrotix.hongma.mvp.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentGame_MembersInjector implements MembersInjector<FragmentGame> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public FragmentGame_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentGame> create(Provider<VideoPresenter> mPresenterProvider) {
    return new FragmentGame_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentGame instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
