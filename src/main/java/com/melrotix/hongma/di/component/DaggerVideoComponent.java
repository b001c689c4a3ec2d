/*
 * Supplies a VideoPresenter to four fragment types from a VideoModule and an AppComponent. Builder
 * checks that both are set, then initialize wires the providers: AppComponent's ApiService feeds
 * VideoModel_Factory, which feeds the module's model factory, while the view comes from the module
 * alone. The model and view providers are wrapped in DoubleCheck, so one component instance reuses
 * a single model and view, yet every injection gets a new presenter. Each inject call hands that
 * presenter to the fragment through BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.VideoModule;
import com.melrotix.hongma.di.module.VideoModule_ProvideVideoModelFactory;
import com.melrotix.hongma.di.module.VideoModule_ProvideVideoViewFactory;
import com.melrotix.hongma.mvp.contract.VideoContract;
import com.melrotix.hongma.mvp.model.VideoModel_Factory;
import com.melrotix.hongma.mvp.presenter.VideoPresenter;
import com.melrotix.hongma.mvp.ui.fragment.BaseMvpFragment_MembersInjector;
import com.melrotix.hongma.mvp.ui.fragment.FragmentGame;
import com.melrotix.hongma.mvp.ui.fragment.FragmentLiveStreaming;
import com.melrotix.hongma.mvp.ui.fragment.FragmentStore;
import com.melrotix.hongma.mvp.ui.fragment.FragmentVideo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoComponent implements VideoComponent {
    private Provider<VideoContract.IVideoModel> provideVideoModelProvider;

    private Provider<VideoContract.IVideoView> provideVideoViewProvider;

    /**
     * Unmemoized factory that builds a model from ApiService on each get; it is only read as input
     * to provideVideoModelProvider.
     */
    private VideoModel_Factory videoModelProvider;

    private ApiServiceProvider getApiServiceProvider;

    /**
     * Only Builder.build calls this, and only after both builder fields are non-null.
     */
    private DaggerVideoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter is new on each call, but its model and view come from memoized providers, so
     * two fragments injected by this component share them.
     */
    private VideoPresenter getVideoPresenter() {
        return new VideoPresenter(provideVideoModelProvider.get(), provideVideoViewProvider.get());
    }

    private void initialize(final Builder builder) {
        // Order matters: the ApiService provider must exist before the model factory, and the
        // model factory before the module provider that wraps it.
        this.videoModelProvider = VideoModel_Factory.create(getApiServiceProvider = new ApiServiceProvider(builder.appComponent));

        // DoubleCheck calls the module on the first get only and returns that instance afterwards.
        this.provideVideoModelProvider =
                DoubleCheck.provider(
                        VideoModule_ProvideVideoModelFactory.create(builder.videoModule, videoModelProvider));

        this.provideVideoViewProvider =
                DoubleCheck.provider(VideoModule_ProvideVideoViewFactory.create(builder.videoModule));
    }

    @Override
    public void inject(FragmentLiveStreaming fragmentLiveStreaming) {
        injectFragmentLiveStreaming(fragmentLiveStreaming);
    }

    @Override
    public void inject(FragmentVideo fragmentVideo) {
        injectFragmentVideo(fragmentVideo);
    }

    @Override
    public void inject(FragmentGame fragmentGame){
        injectFragmentGame(fragmentGame);
    }

    @Override
    public void inject(FragmentStore fragmentStore){
        injectFragmentStore(fragmentStore);
    }
    /**
     * The returned instance is ignored by inject; the field write is what matters.
     */
    private FragmentLiveStreaming injectFragmentLiveStreaming(FragmentLiveStreaming instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getVideoPresenter());
        return instance;
    }

    private FragmentVideo injectFragmentVideo(FragmentVideo instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getVideoPresenter());
        return instance;
    }

    private FragmentGame injectFragmentGame(FragmentGame instance){
        BaseMvpFragment_MembersInjector.injectMPresenter(instance,getVideoPresenter());
        return instance;
    }

    private FragmentStore injectFragmentStore(FragmentStore instance){
        BaseMvpFragment_MembersInjector.injectMPresenter(instance,getVideoPresenter());
        return instance;
    }
    /**
     * Setters reject null at once with NullPointerException; build throws IllegalStateException
     * naming whichever part was never set, checking the module first.
     */
    public static final class Builder {
        private VideoModule videoModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public VideoComponent build() {
            if (videoModule == null) {
                throw new IllegalStateException(VideoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoComponent(this);
        }

        /**
         * A second call replaces the earlier module.
         */
        public Builder videoModule(VideoModule videoModule) {
            this.videoModule = Preconditions.checkNotNull(videoModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Nothing is cached: every get asks appComponent again and throws NullPointerException if it
     * returns null.
     */
    private static class ApiServiceProvider implements Provider<ApiService> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(
                    appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
