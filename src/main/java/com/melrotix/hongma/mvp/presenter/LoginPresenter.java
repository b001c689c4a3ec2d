/*
 * Drives the login screen: each public method calls one IAccountModel request, subscribes to the
 * result and reports it to the ILoginView held in mView. mModel, mView and compositeDisposable
 * come from BasePresenter. The login and protocol subscribers add themselves to
 * compositeDisposable in onStart, but the update subscriber does not. Responses are checked with
 * isSuccess before their data reaches the view. requestApk only forwards the URL to the model and
 * subscribes to nothing.
 */
package com.melrotix.hongma.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.exception.ApiException;
import com.melrotix.hongma.common.rx.subscriber.ApiSubscriber;
import com.melrotix.hongma.common.rx.subscriber.ProgressDialogSubscriber;
import com.melrotix.hongma.entity.AccessToken;
import com.melrotix.hongma.entity.AppVersion;
import com.melrotix.hongma.entity.OpenHtmlBean;
import com.melrotix.hongma.mvp.contract.AccountContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<AccountContract.IAccountModel, AccountContract.ILoginView> {

    @Inject
    public LoginPresenter(AccountContract.IAccountModel model, AccountContract.ILoginView view) {
        super(model, view);
    }

    /**
     * A success response hands its AccessToken to onLoginSuccess, and a failure response passes
     * its message to onLoginFailed. A thrown ApiException also ends in onLoginFailed with the
     * exception's message, after the parent onError has run. Any other error gets only the parent
     * handling.
     */
    public void requestLogin(String account,String pwd){
        mModel.Login(account,pwd)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<AccessToken>>() {
                    @Override
                    protected void onStart() {
                        // The subscription is registered before the parent onStart runs, so
                        // compositeDisposable holds it from the start.
                        compositeDisposable.add(this);
                        super.onStart();
                    }
                    @Override
                    public void onNext(BaseResponse<AccessToken> model) {
                        if (model.isSuccess()){
                            mView.onLoginSuccess(model.getData());
                        }else {
                            mView.onLoginFailed(model.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            mView.onLoginFailed(apiException.getMsg());
                        }
                    }
                });
    }


    public void requestAppUpdate(){
        mModel.requestUpdateApp()
                .subscribe(new ProgressDialogSubscriber<BaseResponse<AppVersion>>() {
                    @Override
                    public void onNext(BaseResponse<AppVersion> model) {
                        // Only this callback checks mView for null. A failure response is dropped
                        // without any callback.
                        if (model.isSuccess() && mView != null)
                            mView.onUpdateAppVersion(model.getData());
                    }
                });
    }
    /**
     * Returns nothing and subscribes to nothing, so whatever is done with the URL happens inside
     * the model.
     */
    public void requestApk(String apkUrl){
        mModel.requestApk(apkUrl);
    }




    /**
     * This request sets its own threads. subscribeOn(io) runs the upstream request on an IO
     * thread, and observeOn(mainThread) delivers onNext to the Android main thread, so the toast
     * and the view call are made there.
     */
    public void getProtocol(){
        mModel.getProtocol()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new ApiSubscriber<OpenHtmlBean>() {
            @Override
            protected void onStart() {
                compositeDisposable.add(this);
                super.onStart();
            }

            @Override
            public void onNext(OpenHtmlBean bean) {
                if(bean.isSuccess()){
                    mView.onProtocol(bean.getData());
                }else{
                    // A failure response is not passed to the view; its message is shown as a long
                    // toast instead.
                    ToastUtils.showLong(bean.getMsg());
                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }




}
