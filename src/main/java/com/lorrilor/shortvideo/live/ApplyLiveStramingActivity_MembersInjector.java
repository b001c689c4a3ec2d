/*
 * Supplies the activity's presenter for Dagger. create wraps a presenter Provider, and
 * injectMembers asks the provider for an instance and hands it to the base activity's injector,
 * which sets mPresenter.
 */
package com.lorrilor.shortvideo.live;

import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyLiveStramingActivity_MembersInjector implements MembersInjector<ApplyLiveStramingActivity> {

    private final Provider<ShortVideoPresenter> mPresenterProvider;

    public ApplyLiveStramingActivity_MembersInjector(Provider<ShortVideoPresenter> mPresenterProvider ) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ApplyLiveStramingActivity> create(Provider<ShortVideoPresenter> pPresenterProvider) {
        return new ApplyLiveStramingActivity_MembersInjector(pPresenterProvider);
    }

    @Override
    public void injectMembers(ApplyLiveStramingActivity instance) {
        // get is called on each injection, so the provider's scoping decides whether instances are
        // shared.
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
