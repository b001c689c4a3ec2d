/*
 * Adds an injected presenter to BaseActivity. init calls setupComponent before the base init, so
 * the presenter is set by the time initData runs, and onDestroy detaches and drops the presenter
 * before the base teardown.
 */
package com.melrotix.hongma.mvp;

import android.os.Bundle;

import com.melrotix.hongma.mvp.presenter.BasePresenter;

import javax.inject.Inject;

/**
 * Activity 基类，初始化 Model|View|Presenter
 */

public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity {

    @Inject
    protected P mPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // 初始化Component
        this.setupComponent();
        super.init(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }

        super.onDestroy();
    }

    protected abstract void setupComponent();

}
