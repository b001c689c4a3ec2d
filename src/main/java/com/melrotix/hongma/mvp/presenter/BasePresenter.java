/*
 * Subclasses reach the model and view through the protected fields set by the two-argument
 * constructor; the no-argument constructor leaves both null.
 */
package com.melrotix.hongma.mvp.presenter;

import android.content.Context;

import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.mvp.contract.BaseContract;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds a presenter's model and view, and the subscriptions that end with the view.
 */
public class BasePresenter<M extends BaseContract.IModel, V extends BaseContract.IBaseView>
        implements BaseContract.IBasePresenter {

    protected M mModel;
    protected V mView;
    /**
     * Read from MyApp.sInstance once, when the presenter is built, and not from the view.
     */
    protected Context mContext = MyApp.sInstance;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter() {
    }

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    @Override
    public void detachView() {
        // After dispose, a CompositeDisposable disposes anything later added to it at once, so
        // subscriptions started after detachView end immediately.
        compositeDisposable.dispose();
        mView = null;
    }
}
