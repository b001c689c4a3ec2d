/*
 * Base fragment that inflates the layout from getLayoutID, binds its views with ButterKnife,
 * optionally registers with the default EventBus, and then calls init, so init can use bound
 * views. onDestroyView undoes both steps. isRegisterEventBus is read when registering and again
 * when unregistering, so it should return the same value each time.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        if (isRegisterEventBus())
            EventBus.getDefault().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinder.EMPTY is skipped, and nulling the field makes a second call do nothing.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
        if (isRegisterEventBus())
            EventBus.getDefault().unregister(this);
    }

    protected boolean isRegisterEventBus(){
        return false;
    }

    protected void init() {

    }


    protected abstract int getLayoutID();

}
