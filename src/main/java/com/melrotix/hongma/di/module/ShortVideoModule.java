/*
 * Dagger module that binds the short-video view given at construction, and a ShortVideoModel from
 * the graph, to their contract interfaces, each cached once per activity scope.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.di.scope.ActivityScope;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;
import com.melrotix.hongma.mvp.model.ShortVideoModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ShortVideoModule {
    private ShortVideoContract.IShortVideoView mView;

    public ShortVideoModule(ShortVideoContract.IShortVideoView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public ShortVideoContract.IShortVideoView provideShortVideoView() {
        return mView;
    }

    /**
     * The binding method named provideCommonModel supplies the IShortVideoModel binding, and its
     * factory is named after it.
     */
    @ActivityScope
    @Provides
    public ShortVideoContract.IShortVideoModel provideCommonModel(ShortVideoModel model) {
        // Returning the supplied ShortVideoModel binds it as IShortVideoModel.
        return model;
    }
}
