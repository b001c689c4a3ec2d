/*
 * Supplies IVideoView by returning the view stored in VideoModule. get() passes through the static
 * provideInstance and proxy methods and takes no other dependencies.
 */
package com.melrotix.hongma.di.module;

import com.melrotix.hongma.mvp.contract.VideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoModule_ProvideVideoViewFactory implements Factory<VideoContract.IVideoView> {
  private final VideoModule module;

  public VideoModule_ProvideVideoViewFactory(VideoModule module) {
    this.module = module;
  }

  @Override
  public VideoContract.IVideoView get() {
    return provideInstance(module);
  }

  public static VideoContract.IVideoView provideInstance(VideoModule module) {
    return proxyProvideVideoView(module);
  }

  public static VideoModule_ProvideVideoViewFactory create(VideoModule module) {
    return new VideoModule_ProvideVideoViewFactory(module);
  }

  public static VideoContract.IVideoView proxyProvideVideoView(VideoModule instance) {
    // When the module holds a null view, checkNotNull throws a NullPointerException with this
    // message rather than returning null to the injection site.
    return Preconditions.checkNotNull(instance.provideVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
