/*
 * Activity-scoped component that injects nine activities, among them short-video, playback,
 * live-streaming and audience screens plus MainActivity, from ShortVideoModule and AppComponent.
 * An ActivityScope binding in the module is kept once per component instance.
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
import com.melrotix.hongma.di.module.ShortVideoModule;
import com.melrotix.hongma.di.scope.ActivityScope;
import com.melrotix.hongma.mvp.ui.MainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ShortVideoModule.class, dependencies = AppComponent.class)
public interface ShortVideoComponent {
    void inject(ShortVideoActivity activity);

    void inject(PlaybackActivity activity);

    void inject(LiveingShoppingActivity activity);

    void inject(StartLiveStramingActivity activity);

    void inject(ApplyLiveStramingActivity activity);

    /**
     * Members injection follows the argument's declared type, so passing a subclass here fills
     * only fields declared on TCBaseAnchorActivity and its supertypes.
     */
    void inject(TCBaseAnchorActivity activity);

    void inject(TCAudienceActivity activity);

    void inject(LiveingPersonActivity activity);

    /**
     * MainActivity receives the same ShortVideoModule bindings as the streaming screens.
     */
    void inject(MainActivity activity);
}
