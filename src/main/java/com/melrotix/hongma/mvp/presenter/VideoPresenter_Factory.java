/*
 * Dagger Factory that builds VideoPresenter from a model provider and a view provider. get()
 * delegates to provideInstance, which resolves both providers and calls the constructor, so every
 * get() yields a new presenter. create wraps the two providers in a factory, and newVideoPresenter
 * builds a presenter directly from a model and view the caller already holds.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.mvp.contract.VideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.melrotix.hongma.mvp.presenter.VideoPresenter
 */
@SuppressWarnings("all")
public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final Provider<VideoContract.IVideoModel> mModelProvider;

  private final Provider<VideoContract.IVideoView> mViewProvider;

  public VideoPresenter_Factory(Provider<VideoContract.IVideoModel> mModelProvider,
                                Provider<VideoContract.IVideoView> mViewProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public VideoPresenter get() {
    return provideInstance(mModelProvider, mViewProvider);
  }

  public static VideoPresenter provideInstance(Provider<VideoContract.IVideoModel> mModelProvider,
                                               Provider<VideoContract.IVideoView> mViewProvider) {
    // The model provider is resolved before the view provider, because Java evaluates arguments
    // left to right and the constructor takes the model first.
    return new VideoPresenter(mModelProvider.get(), mViewProvider.get());
  }

  public static VideoPresenter_Factory create(Provider<VideoContract.IVideoModel> mModelProvider,
                                              Provider<VideoContract.IVideoView> mViewProvider) {
    return new VideoPresenter_Factory(mModelProvider, mViewProvider);
  }

  public static VideoPresenter newVideoPresenter(VideoContract.IVideoModel mModel,
      VideoContract.IVideoView mView) {
    return new VideoPresenter(mModel, mView);
  }
}
