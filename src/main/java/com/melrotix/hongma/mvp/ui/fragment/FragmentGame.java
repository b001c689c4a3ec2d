/*
 * A fragment that reuses the activity_more_game layout. It gets its VideoPresenter by building a
 * video component on top of the app component, then hides the layout's back arrow and sets the
 * centre title to the moregame string. setupComponent passes this fragment, as the IVideoView,
 * into VideoModule and injects the fragment's fields.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerVideoComponent;
import com.melrotix.hongma.di.module.VideoModule;
import com.melrotix.hongma.mvp.contract.VideoContract;
import com.melrotix.hongma.mvp.presenter.VideoPresenter;

/**
 * The game tab: MoreGameActivity's game entries (its layout) as a fragment, without the back
 * button.
 */
public class FragmentGame extends BaseMvpFragment<VideoPresenter> implements VideoContract.IVideoView {

    @Override
    protected void setupComponent() {
        // The module is built with this fragment, which implements VideoContract.IVideoView.
        // inject then fills the fragment's fields, mPresenter among them.
        DaggerVideoComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .videoModule(new VideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_more_game;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // GONE rather than INVISIBLE, so the arrow also gives up its space in the layout.
        view.findViewById(R.id.img_back_prev_level).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.txt_center_title)).setText(R.string.moregame);
    }
}
