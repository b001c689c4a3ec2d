/*
 * Injects RegisterActivity's presenter: create wraps a Provider, and each injectMembers call asks
 * it for a value and stores that value in mPresenter through the base activity's injector.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
    /**
     * Held rather than resolved at construction, so the presenter is only obtained when
     * injectMembers runs.
     */
    private final Provider<AccountPresenter> mPresenterProvider;

    public RegisterActivity_MembersInjector(Provider<AccountPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<AccountPresenter> mPresenterProvider) {
        return new RegisterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
