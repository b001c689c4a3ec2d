package com.melrotix.hongma.di.component;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.di.module.AppModule;
import com.melrotix.hongma.di.module.HttpModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application-wide component; the activity and fragment components depend on it for ApiService.
 */
@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    ApiService getApiService();
}
