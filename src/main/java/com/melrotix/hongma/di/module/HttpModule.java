package com.melrotix.hongma.di.module;

import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.interceptor.NetworkInterceptor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack: OkHttp with NetworkInterceptor (POST bodies go out as JSON), Retrofit with
 * Gson and RxJava 2, and the ApiService on top.
 */
@Module
public class HttpModule {

    /** System property that overrides the base URL setting (R.string.api_base_url). */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, MyApp.sInstance.getString(R.string.api_base_url));
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetworkInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
