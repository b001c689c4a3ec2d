/*
 * Supplies IVideoModel to Dagger. get() obtains a VideoModel from its provider and passes it to
 * VideoModule.provideVideoModel, which returns it unchanged. The static provideInstance and proxy
 * methods repeat that chain without a factory instance.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.VideoContract;
import com.melrotix.hongma.mvp.model.VideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideVideoModelFactory implements Factory<VideoContract.IVideoModel> {
  private final VideoModule module;

  /**
   * Queried once per get() call; whether the same VideoModel comes back each time depends on how
   * this provider was set up.
   */
  private final Provider<VideoModel> modelProvider;

  public VideoModule_ProvideVideoModelFactory(VideoModule module, Provider<VideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoContract.IVideoModel get() {
    return provideInstance(module, modelProvider);
  }

  public static VideoContract.IVideoModel provideInstance(VideoModule module, Provider<VideoModel> modelProvider) {
    return proxyProvideVideoModel(module, modelProvider.get());
  }

  public static VideoModule_ProvideVideoModelFactory create(VideoModule module, Provider<VideoModel> modelProvider) {
    return new VideoModule_ProvideVideoModelFactory(module, modelProvider);
  }

  public static VideoContract.IVideoModel proxyProvideVideoModel(VideoModule instance, VideoModel model) {
    // A null from the module triggers a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideVideoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
