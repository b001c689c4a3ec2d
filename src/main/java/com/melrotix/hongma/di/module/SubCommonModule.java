/*
 * Dagger module that binds the sub-common contract types for an activity-scoped graph. The view is
 * the instance passed to the constructor, and the model interface is satisfied by an injected
 * SubCommonModel.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.di.scope.ActivityScope;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.model.SubCommonModel;

import dagger.Provides;

@dagger.Module
public class SubCommonModule {

    private SubCommonContract.ISubCommonView mView;

    public SubCommonModule(SubCommonContract.ISubCommonView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public SubCommonContract.ISubCommonView provideCommonView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    public SubCommonContract.ISubCommonModel provideCommonModel(SubCommonModel model) {
        return model;
    }

}
