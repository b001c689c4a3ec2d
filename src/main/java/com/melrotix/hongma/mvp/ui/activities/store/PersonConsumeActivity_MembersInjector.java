/*
 * Supplies PersonConsumeActivity with its SubCommonPresenter: it keeps a presenter provider and,
 * when asked to inject, takes one presenter from it and stores it through the base activity's
 * mPresenter injector.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonConsumeActivity_MembersInjector
        implements MembersInjector<PersonConsumeActivity> {
    private final Provider<SubCommonPresenter> mPresenterProvider;

    public PersonConsumeActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PersonConsumeActivity> create(
            Provider<SubCommonPresenter> mPresenterProvider) {
        return new PersonConsumeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PersonConsumeActivity instance) {
        // get() is called on every injection, so the provider's scoping decides whether presenter
        // instances are shared.
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
