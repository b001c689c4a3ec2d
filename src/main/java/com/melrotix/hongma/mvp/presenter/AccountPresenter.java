/*
 * Connects the account view to the account model: each request method subscribes to a model call
 * with an anonymous subscriber and turns the reply into a view callback or a toast. All four
 * subscribers add themselves to the inherited compositeDisposable in onStart before calling
 * super.onStart(), so each is registered as soon as its subscription begins. SMS code,
 * registration and password reset go through ProgressDialogSubscriber, while getProtocol uses
 * ApiSubscriber and sets its own schedulers. mModel and mView are handed to BasePresenter by the
 * constructor.
 */
package com.melrotix.hongma.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.exception.ApiException;
import com.melrotix.hongma.common.rx.subscriber.ApiSubscriber;
import com.melrotix.hongma.common.rx.subscriber.ProgressDialogSubscriber;
import com.melrotix.hongma.entity.OpenHtmlBean;
import com.melrotix.hongma.mvp.contract.AccountContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AccountPresenter extends BasePresenter<AccountContract.IAccountModel, AccountContract
        .IAccountView> {
    @Inject
    public AccountPresenter(AccountContract.IAccountModel accountModel, AccountContract.IAccountView accountView) {
        super(accountModel, accountView);
    }

    /**
     * 请求短信验证码
     */
    public void requestSmsCode(String mobile) {
        // A reply is split on isSuccess into the success or failed callback, and both carry the
        // server message; a stream error reaches the view only when it is an ApiException.
        mModel.GetSmsCode(mobile).subscribe(new ProgressDialogSubscriber<BaseResponse>() {
            @Override
            protected void onStart() {
                compositeDisposable.add(this);
                super.onStart();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    mView.onRequestSmsCodeSuccess(baseResponse.getMsg());
                } else {
                    mView.onRequestSmsCodeFailed(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs before the view is told, which is the reverse of the order in
                // requestRegister.
                super.onError(t);
                if (t instanceof ApiException) {
                    ApiException ex = (ApiException) t;
                    mView.onRequestSmsCodeFailed(ex.getMsg());
                }
            }
        });
    }

    /**
     * Every field goes to the model unchanged. Success calls onRegisterSuccess with no message,
     * while both a failed reply and an ApiException call onRegisterFailed with the server message.
     */
    public void requestRegister(String nickName, String mobile, String smsCode, String password, String shareCode) {
        mModel.Register(nickName, mobile, smsCode, password, shareCode).subscribe(new ProgressDialogSubscriber<BaseResponse>() {
            @Override
            protected void onStart() {
                compositeDisposable.add(this);
                super.onStart();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    mView.onRegisterSuccess();
                } else {
                    mView.onRegisterFailed(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof ApiException) {
                    ApiException ex = (ApiException) t;
                    mView.onRegisterFailed(ex.getMsg());
                }
                super.onError(t);
            }
        });
    }

    /**
     * requestParam is passed through exactly as the caller built it. onNext forwards the message
     * without checking isSuccess, and errors are left entirely to ProgressDialogSubscriber's own
     * onError.
     */
    public void resetPassword(ApiRequestParam requestParam) {
        mModel.resetPassword(requestParam).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            protected void onStart() {
                compositeDisposable.add(this);
                super.onStart();
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                mView.onResetPassword(baseResponse.getMsg());
            }
        });
    }
    /**
     * Only delegates to the model; nothing is subscribed here and the view gets no callback.
     */
    public void requestApk(String url){
        mModel.requestApk(url);
      }

    public void getProtocol() {
        // Unlike the other methods here, this one sets its schedulers in the presenter: it
        // subscribes on the io scheduler and delivers results on the Android main thread.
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
                    public void onNext(OpenHtmlBean htmlBean) {
                        // OpenHtmlBean carries its own success flag and message instead of being
                        // wrapped in BaseResponse. On failure the message is shown as a long toast
                        // and does not reach the view.
                        if (htmlBean.isSuccess()) {
                            mView.onProtocol(htmlBean.getData());
                        }else {
                            ToastUtils.showLong(htmlBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
