/*
 * Supplies a MineFragment with its presenter: each injectMembers call takes one PersonPresenter
 * from the provider and stores it through BaseMvpFragment's injector, which fills mPresenter for
 * use from onResume on.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import com.melrotix.hongma.mvp.presenter.PersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "ConstantConditions"
})
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  // Provider given at construction; whether get returns a new or shared presenter depends on how
  // it is scoped.
  private final Provider<PersonPresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<PersonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<PersonPresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
