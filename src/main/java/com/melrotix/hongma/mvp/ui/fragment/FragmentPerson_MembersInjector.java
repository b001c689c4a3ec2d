/*
 * Dagger injector for FragmentPerson. On each injectMembers call it takes a presenter from the
 * provider and sets it on the fragment's mPresenter through the base fragment's injector.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import com.melrotix.hongma.mvp.presenter.PersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPerson_MembersInjector implements MembersInjector<FragmentPerson> {
  private final Provider<PersonPresenter> mPresenterProvider;

  public FragmentPerson_MembersInjector(Provider<PersonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentPerson> create(
      Provider<PersonPresenter> mPresenterProvider) {
    return new FragmentPerson_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentPerson instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
