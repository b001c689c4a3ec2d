/*
 * Fills the presenter field of a ShopInfoActivity for Dagger. The provider is stored when the
 * injector is built. Each injectMembers call gets a CommonPresenter from the provider and passes
 * it to the base activity's injector.
 */
package com.melrotix.hongma.mvp.ui.activities;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopInfoActivity_MembersInjector implements MembersInjector<ShopInfoActivity> {
    private final Provider<CommonPresenter> mPresenterProvider;

    public ShopInfoActivity_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShopInfoActivity> create(
            Provider<CommonPresenter> mPresenterProvider) {
        return new ShopInfoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShopInfoActivity instance) {
        // Each call asks the provider again, so whether activities share a presenter depends on
        // that provider's scope.
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
