/*
 * Builds the account requests for SMS codes, registration, password login, password reset, the app
 * version check, the protocol page and the installer download, and sends them through ApiService.
 * Each request body is an ApiRequestParam filled from the arguments. Most results are composed
 * with RxSchedulerTransformer. Two local helpers are also defined: getRequestBody joins a map into
 * "key=value&key=value" text, and writeFile copies a stream into a file.
 */
package com.melrotix.hongma.mvp.model.account;

import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.RxSchedulerTransformer;
import com.melrotix.hongma.common.utils.MyTokenUtils;
import com.melrotix.hongma.di.scope.ActivityScope;
import com.melrotix.hongma.entity.AccessToken;
import com.melrotix.hongma.entity.AppVersion;
import com.melrotix.hongma.entity.OpenHtmlBean;
import com.melrotix.hongma.mvp.contract.AccountContract;
import com.melrotix.hongma.mvp.model.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class AccountModel extends BaseModel implements AccountContract.IAccountModel {

    @Inject
    public AccountModel(ApiService service) {
        super(service);
    }

    @Override
    public Observable<BaseResponse> GetSmsCode(String mobile) {
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        // Only the mobile number is set on the request, and it is not checked here.
        apiRequestParam.setMobile(mobile);
        return apiService.getSmsCode(apiRequestParam).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse> Register(String nickName, String mobile, String smsCode, String Pwd, String shareCode) {
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        apiRequestParam.setMobile(mobile);
        apiRequestParam.setNickName(nickName);
        apiRequestParam.setSmsCode(smsCode);
        apiRequestParam.setShareCode(shareCode);
        // Registration fills the loginPwd field, while Login below fills password. shareCode is
        // set even when it is empty or null.
        apiRequestParam.setLoginPwd(Pwd);
        return apiService.register(apiRequestParam).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<AccessToken>> Login(String name, String password) {
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        // The name argument is stored in the mobile field of the request.
        apiRequestParam.setMobile(name);
        apiRequestParam.setPassword(password);
        // The grant type "password" together with the fixed sign value completes the token request
        // that the service returns as an AccessToken.
        apiRequestParam.setGrantType("password");
        apiRequestParam.setSign("3");
        return apiService.login(apiRequestParam).compose(new RxSchedulerTransformer<>());
    }

    /**
     * Joins every entry as key=value followed by "&". For example, {a=1, b=2} becomes "a=1&b=2",
     * in HashMap iteration order. A null or empty map gives "", and a null value appends the text
     * "null".
     */
    public RequestBody getRequestBody(HashMap<String, String> params) {
        StringBuffer buffer = new StringBuffer();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                buffer.append(key);
                buffer.append("=");
                buffer.append(value);
                buffer.append("&");
            }
        }
        // drop the trailing "&", if any
        String body = buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1) : "";
        // RequestBody.create encodes the string with the charset given in the media type, here
        // UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        return requestBody;
    }

    @Override
    public Observable<BaseResponse<Object>> resetPassword(ApiRequestParam apiRequestParam) {
        // The caller fills in the whole ApiRequestParam; it is forwarded unchanged.
        return apiService.resetPassword(apiRequestParam).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<AppVersion>> requestUpdateApp() {
        // The version check sends no token.
        return apiService.requestAppUpdate()
                .compose(new RxSchedulerTransformer<>());
    }

    /**
     * 下载安装包
     *
     * @param url
     */
    @Override
    public void requestApk(String url) {
        apiService.down(url).map(new Function<ResponseBody, InputStream>() {
            @Override
            public InputStream apply(ResponseBody responseBody) throws Exception {
                // Each downloaded ResponseBody is mapped to its raw byte stream.
                return responseBody.byteStream();
            }
        });
    }

    @Override
    public Observable<OpenHtmlBean> getProtocol() {
        // This is not composed with RxSchedulerTransformer, so the subscriber chooses the threads.
        return apiService.getProtocol(MyTokenUtils.GetTokenHeader());
    }

    /**
     * Any existing file is deleted first. The stream is then copied in 1024-byte chunks until read
     * returns -1, so a 2500-byte stream is written as 1024, 1024 and 452 bytes. This method closes
     * the input stream it was given. IO exceptions are printed and not rethrown, so the method
     * returns normally either way.
     */
    private void writeFile(InputStream is, File file) {
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
            }
            is.close();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
