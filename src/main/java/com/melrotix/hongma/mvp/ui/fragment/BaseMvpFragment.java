/*
 * Adds an injected presenter to BasePayFragment: once the view exists, setupComponent runs and
 * then requestData. The presenter is detached from the view in onDestroyView and released in
 * onDestroy.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrotix.hongma.mvp.presenter.BasePresenter;

import javax.inject.Inject;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BasePayFragment {

    @Inject
    P mPresenter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs first so that requestData overrides can call mPresenter.
        setupComponent();
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) mPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mPresenter = null;
    }

    //子类实现数据请求
    protected void requestData(){

    }

    abstract protected void setupComponent();

}
