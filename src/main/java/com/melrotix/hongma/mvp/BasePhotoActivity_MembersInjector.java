/*
 * Fills BasePhotoActivity's protected mPresenter field for Dagger. Each injectMembers call takes
 * one presenter from the provider and passes it to the static injectMPresenter, which assigns the
 * field directly. That works only because this class is in the same package as BasePhotoActivity.
 */
package com.melrotix.hongma.mvp;

import com.melrotix.hongma.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePhotoActivity_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BasePhotoActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BasePhotoActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BasePhotoActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BasePhotoActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePhotoActivity<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BasePhotoActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
