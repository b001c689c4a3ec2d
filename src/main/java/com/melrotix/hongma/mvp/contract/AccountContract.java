/*
 * Declares the account screens' contract: one callback set for SMS code, protocol, password reset
 * and registration, one for login, and a model of RxJava request methods. The payload types line
 * up, so the AccessToken inside Login's BaseResponse is what onLoginSuccess receives, and the
 * AppVersion from requestUpdateApp feeds onUpdateAppVersion.
 */
package com.melrotix.hongma.mvp.contract;

import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.entity.AccessToken;
import com.melrotix.hongma.entity.AppVersion;
import com.melrotix.hongma.entity.OpenHtmlBean;

import io.reactivex.Observable;

public interface AccountContract {
    /**
     * Every callback has an empty default body, so an implementing view overrides only the
     * outcomes it shows.
     */
    interface IAccountView extends BaseContract.IBaseView {

        default void onProtocol(String message){

        }

        default void onRequestSmsCodeSuccess(String message){

        }

        default void onResetPassword(String message){

        }

        default void onRequestSmsCodeFailed(String message){

        }

        default void onRegisterSuccess(){

        }

        default void onRegisterFailed(String message){

        }
    }

    /**
     * Three of its four callbacks have no default body and must be implemented.
     */
    interface ILoginView extends BaseContract.IBaseView {


        default void onProtocol(String message){

        }

        void onLoginSuccess(AccessToken accessToken);

        void onLoginFailed(String message);

        void onUpdateAppVersion(AppVersion appVersion);


    }

    interface IAccountModel extends BaseContract.IModel{

        Observable<OpenHtmlBean> getProtocol();

        Observable<BaseResponse<AccessToken>> Login(String username,String password);

        /**
         * The only model method here that returns void, so the caller gets no Observable to follow
         * for a result or an error.
         */
        void requestApk(String url);

        Observable<BaseResponse<AppVersion>> requestUpdateApp();

        Observable<BaseResponse> GetSmsCode(String mobile);

        Observable<BaseResponse<Object>> resetPassword(ApiRequestParam apiRequestParam);

        Observable<BaseResponse> Register(String nickName,String mobile,String smsCode,String password,String shareCode);
    }
}
