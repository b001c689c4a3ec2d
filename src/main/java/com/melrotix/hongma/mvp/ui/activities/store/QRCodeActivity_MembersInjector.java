/*
 * Injects QRCodeActivity's presenter: it stores a SubCommonPresenter provider, and each
 * injectMembers call takes a presenter from it and hands it to the base activity's mPresenter
 * setter.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeActivity_MembersInjector
        implements MembersInjector<QRCodeActivity> {
    private final Provider<SubCommonPresenter> mPresenterProvider;

    public QRCodeActivity_MembersInjector(Provider<SubCommonPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<QRCodeActivity> create(
            Provider<SubCommonPresenter> mPresenterProvider) {
        return new QRCodeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(QRCodeActivity instance) {
        // A presenter is fetched on each call; whether it is a new one depends on how the provider
        // is scoped.
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
