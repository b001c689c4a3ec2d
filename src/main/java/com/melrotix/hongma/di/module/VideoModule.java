/*
 * Dagger module for a fragment-scoped graph. It hands out the IVideoView given to its constructor
 * and binds IVideoModel to an injected VideoModel. Both bindings carry @FragmentScope.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.di.scope.FragmentScope;
import com.melrotix.hongma.mvp.contract.VideoContract;
import com.melrotix.hongma.mvp.model.VideoModel;

import dagger.Provides;

@dagger.Module
public class VideoModule {

    private VideoContract.IVideoView mView;

    public VideoModule(VideoContract.IVideoView mView) {
        this.mView = mView;
    }

    @FragmentScope
    @Provides
    public VideoContract.IVideoView provideVideoView() {
        return this.mView;
    }

    @FragmentScope
    @Provides
    public VideoContract.IVideoModel provideVideoModel(VideoModel model) {
        return model;
    }


}
