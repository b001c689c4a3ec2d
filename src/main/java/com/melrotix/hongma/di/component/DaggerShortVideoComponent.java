/*
 * Supplies a ShortVideoPresenter to each of nine activity types, from MainActivity to the live
 * streaming, audience, shopping and playback screens. The Builder takes a ShortVideoModule and an
 * AppComponent, and build rejects a missing one. Initialize chains providers from the
 * AppComponent's ApiService, through a short video model factory, into the module's model and view
 * providers. Every inject overload forwards to a matching helper that creates a new presenter and
 * sets it through the base MVP activity's injector. The model and view are cached per component
 * instance, so all activities injected through one component share them.
 */
package com.melrotix.hongma.di.component;

import com.lorrilor.shortvideo.LiveingPersonActivity;
import com.lorrilor.shortvideo.PlaybackActivity;
import com.lorrilor.shortvideo.ShortVideoActivity;
import com.lorrilor.shortvideo.live.ApplyLiveStramingActivity;
import com.lorrilor.shortvideo.live.StartLiveStramingActivity;
import com.lorrilor.shortvideo.live.TCBaseAnchorActivity;
import com.lorrilor.shortvideo.live.watch.TCAudienceActivity;
import com.lorrilor.shortvideo.view.LiveingShoppingActivity;
import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.ShortVideoModule;
import com.melrotix.hongma.di.module.ShortVideoModule_ProvideCommonModelFactory;
import com.melrotix.hongma.di.module.ShortVideoModule_ProvideShortVideoViewFactory;
import com.melrotix.hongma.mvp.BaseMVPActivity_MembersInjector;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;
import com.melrotix.hongma.mvp.model.ShortVideoModel_Factory;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;
import com.melrotix.hongma.mvp.ui.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShortVideoComponent implements ShortVideoComponent {
    /**
     * One cached view serves the whole component: every activity injected here receives a
     * presenter bound to this same view object.
     */
    private Provider<ShortVideoContract.IShortVideoView> provideShortVideoViewProvider;

    private ApiServiceProvider getApiServiceProvider;

    private ShortVideoModel_Factory shortVideoModelProvider;

    /**
     * Holds the model made by the module's common-model method; DoubleCheck keeps the first result
     * for all later presenters.
     */
    private Provider<ShortVideoContract.IShortVideoModel> provideCommonModelProvider;

    private DaggerShortVideoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once per inject call. For example, injecting MainActivity and then PlaybackActivity
     * yields two presenters that share one model and one view.
     */
    private ShortVideoPresenter getShortVideoPresenter() {
        return new ShortVideoPresenter(provideCommonModelProvider.get(), provideShortVideoViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // This must come before the model factory, which in turn must come before the common-model
        // provider, since each takes the previous provider.
        this.getApiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.shortVideoModelProvider = ShortVideoModel_Factory.create(getApiServiceProvider);

        this.provideCommonModelProvider =
                DoubleCheck.provider(
                        ShortVideoModule_ProvideCommonModelFactory.create(
                                builder.shortVideoModule, shortVideoModelProvider));

        // Depends on the module alone, so it does not rely on the model chain built above.
        this.provideShortVideoViewProvider =
                DoubleCheck.provider(ShortVideoModule_ProvideShortVideoViewFactory.create(
                        builder.shortVideoModule));
    }

    @Override
    public void inject(MainActivity activity) {
        // Overloads are chosen by the argument's compile-time type; all nine helpers perform the
        // same presenter injection.
        injectMainActivity(activity);
    }

    @Override
    public void inject(LiveingPersonActivity activity) {
        injectLiveingPersonActivity(activity);
    }

    @Override
    public void inject(LiveingShoppingActivity activity) {
        injectLiveingShoppingActivity(activity);
    }

    @Override
    public void inject(TCAudienceActivity activity) {
        injectTCAudienceActivity(activity);
    }

    @Override
    public void inject(StartLiveStramingActivity activity) {
        injectStartLiveStramingActivity(activity);
    }

    @Override
    public void inject(ShortVideoActivity activity) {
        injectShortVideoActivity(activity);
    }

    @Override
    public void inject(TCBaseAnchorActivity activity) {
        injectTCBaseAnchorActivity(activity);
    }

    @Override
    public void inject(ApplyLiveStramingActivity activity) {
        injectApplyLiveStramingActivity(activity);
    }

    @Override
    public void inject(PlaybackActivity activity) {
        injectPlaybackActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        // Hands a fresh presenter to the activity through the base MVP activity's injector; inject
        // ignores the returned instance.
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getShortVideoPresenter());

        return instance;
    }

    private LiveingPersonActivity injectLiveingPersonActivity(LiveingPersonActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getShortVideoPresenter());

        return instance;
    }

    private LiveingShoppingActivity injectLiveingShoppingActivity(LiveingShoppingActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getShortVideoPresenter());
        return instance;
    }

    private TCAudienceActivity injectTCAudienceActivity(TCAudienceActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getShortVideoPresenter());
        return instance;
    }

    private StartLiveStramingActivity injectStartLiveStramingActivity(StartLiveStramingActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getShortVideoPresenter());
        return instance;
    }

    private ShortVideoActivity injectShortVideoActivity(ShortVideoActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getShortVideoPresenter());
        return instance;
    }

    private TCBaseAnchorActivity injectTCBaseAnchorActivity(TCBaseAnchorActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getShortVideoPresenter());
        return instance;
    }

    private ApplyLiveStramingActivity injectApplyLiveStramingActivity(ApplyLiveStramingActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getShortVideoPresenter());
        return instance;
    }

    private PlaybackActivity injectPlaybackActivity(PlaybackActivity instance) {
        // The playback screen, like the others, gets its own presenter but the component's shared
        // model and view.
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, getShortVideoPresenter());
        return instance;
    }

    public static final class Builder {
        private ShortVideoModule shortVideoModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ShortVideoComponent build() {
            // The module is checked before the AppComponent, so with neither set the exception
            // names ShortVideoModule.
            if (shortVideoModule == null) {
                throw new IllegalStateException(ShortVideoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerShortVideoComponent(this);
        }

        public Builder shortVideoModule(ShortVideoModule shortVideoModule) {
            // A null argument throws NullPointerException here, so build's checks only catch a
            // setter that was never called.
            this.shortVideoModule = Preconditions.checkNotNull(shortVideoModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts the AppComponent to the Provider type the model factory expects, without caching.
     */
    private static class ApiServiceProvider implements Provider<ApiService> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            // Calls getApiService on every get and converts a null result into a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                    appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
