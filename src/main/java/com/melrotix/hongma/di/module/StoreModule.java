/*
 * Dagger module binding the store view given at construction and a StoreModel from the graph to
 * their contract interfaces, each cached per fragment scope.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.di.scope.FragmentScope;
import com.melrotix.hongma.mvp.contract.StoreContract;
import com.melrotix.hongma.mvp.model.StoreModel;

import dagger.Module;
import dagger.Provides;

@Module
public class StoreModule {
    private StoreContract.IStoreView mView;

    public StoreModule(StoreContract.IStoreView mView) {
        this.mView = mView;
    }

    @FragmentScope
    @Provides
    public StoreContract.IStoreView provideVideoView() {
        return mView;
    }

    @FragmentScope
    @Provides
    public StoreContract.IStoreModel provideVideoModel(StoreModel model) {
        // Returning the supplied StoreModel binds it as IStoreModel.
        return model;
    }
}
