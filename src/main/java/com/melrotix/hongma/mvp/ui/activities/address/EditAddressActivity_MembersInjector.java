/*
 * Injects the presenter into an EditAddressActivity. Each injectMembers call asks the provider for
 * a presenter and passes it to the base activity's injector, which sets the inherited presenter
 * field. The static create method only wraps the provider in a new injector.
 */
package com.melrotix.hongma.mvp.ui.activities.address;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {
    private final Provider<SubCommonPresenter> mPresenterProvider;

    public EditAddressActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EditAddressActivity> create(Provider<SubCommonPresenter> mPresenterProvider) {
        return new EditAddressActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditAddressActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
