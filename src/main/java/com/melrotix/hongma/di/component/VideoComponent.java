/*
 * Declares the four fragment injections DaggerVideoComponent implements; each fragment receives a
 * VideoPresenter built from VideoModule's model and view under FragmentScope.
 */
package com.melrotix.hongma.di.component;

import com.melrotix.hongma.di.module.VideoModule;
import com.melrotix.hongma.di.scope.FragmentScope;
import com.melrotix.hongma.mvp.ui.fragment.FragmentGame;
import com.melrotix.hongma.mvp.ui.fragment.FragmentLiveStreaming;
import com.melrotix.hongma.mvp.ui.fragment.FragmentStore;
import com.melrotix.hongma.mvp.ui.fragment.FragmentVideo;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = VideoModule.class)
public interface VideoComponent {
    void inject(FragmentLiveStreaming videoFragment);

    void inject(FragmentVideo fragmentVideo);

    void inject(FragmentGame fragmentGame);

    void inject(FragmentStore fragmentVideo);
}
