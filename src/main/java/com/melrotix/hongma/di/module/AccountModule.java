/*
 * Dagger module that binds an account screen's view and model in activity scope; which view is
 * stored depends on the constructor used, and the model binding exposes the AccountModel from the
 * graph as IAccountModel.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.di.scope.ActivityScope;
import com.melrotix.hongma.mvp.contract.AccountContract;
import com.melrotix.hongma.mvp.model.account.AccountModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountModule {
    private AccountContract.ILoginView loginView;
    private AccountContract.IAccountView registerView;

    public AccountModule(AccountContract.ILoginView view) {
        this.loginView = view;
    }

    /**
     * This constructor leaves loginView null, so asking this module for the login view fails the
     * factory's null check.
     */
    public AccountModule(AccountContract.IAccountView view) {
        this.registerView = view;
    }

    @ActivityScope
    @Provides
    public AccountContract.ILoginView provideLoginView() {
        return this.loginView;
    }

    @ActivityScope
    @Provides
    public AccountContract.IAccountView provideRegisterView() {
        return this.registerView;
    }

    @ActivityScope
    @Provides
    public AccountContract.IAccountModel provideAccountModel(AccountModel model) {
        return model;
    }
}
