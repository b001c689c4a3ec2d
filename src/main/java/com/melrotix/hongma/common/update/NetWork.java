/*
 * Gives code outside Dagger one lazily created NetWork holding a Retrofit built by
 * HttpModule.provideRetrofit, so it has the same base URL, interceptor and converters as the
 * injected ApiService, and streams file downloads through it.
 */
package com.melrotix.hongma.common.update;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.HttpModule;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * Network access outside Dagger: the same Retrofit setup as HttpModule, and file downloads.
 */
public class NetWork {

    private static NetWork instance;

    /**
     * This is a second Retrofit with its own OkHttpClient, separate from the Dagger singleton,
     * built once when the NetWork instance is created.
     */
    private final Retrofit retrofit = new HttpModule().provideRetrofit();

    /**
     * Synchronized so that two threads calling this for the first time can't each create their own
     * instance.
     */
    public static synchronized NetWork getInstance() {
        if (instance == null) {
            instance = new NetWork();
        }
        return instance;
    }

    public Retrofit getRetrofit2() {
        return retrofit;
    }

    public Observable<ResponseBody> down(String url) {
        return retrofit.create(ApiService.class).down(url);
    }
}
