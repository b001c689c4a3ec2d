/*
 * Dagger module that binds the common view given at construction, and a CommonModel from the
 * graph, to their contract interfaces, each cached once per activity scope.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.di.scope.ActivityScope;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.model.CommonModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CommonModule {
    private CommonContract.ICommonView mView;

    public CommonModule(CommonContract.ICommonView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public CommonContract.ICommonView provideCommonView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public CommonContract.ICommonModel provideCommonModel(CommonModel model) {
        // Returning the CommonModel the graph supplies binds it as ICommonModel.
        return model;
    }
}
