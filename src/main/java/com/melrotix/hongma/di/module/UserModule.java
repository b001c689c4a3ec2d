/*
 * Dagger module for an activity-scoped user graph. It exposes the view passed to its constructor
 * as IUserView and binds IUserModel to an injected UserModel.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.di.scope.ActivityScope;
import com.melrotix.hongma.mvp.contract.UserContract;
import com.melrotix.hongma.mvp.model.UserModel;

import dagger.Provides;

@dagger.Module
public class UserModule {

    private UserContract.IUserView mView;

    public UserModule(UserContract.IUserView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public UserContract.IUserView provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    public UserContract.IUserModel provideUserModule(UserModel model) {
        return model;
    }


}
