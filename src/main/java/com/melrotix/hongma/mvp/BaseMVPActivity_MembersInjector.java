/*
 * Fills BaseMVPActivity's protected mPresenter field for Dagger. Each injectMembers call takes one
 * presenter from the provider and passes it to the static injectMPresenter, which assigns the
 * field directly. That direct access works only because this class is in the same package as
 * BaseMVPActivity.
 */
package com.melrotix.hongma.mvp;

import com.melrotix.hongma.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPActivity_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseMVPActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseMVPActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseMVPActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseMVPActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPActivity<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseMVPActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
