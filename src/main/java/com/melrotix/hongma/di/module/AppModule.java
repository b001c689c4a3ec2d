/*
 * Dagger module for app-wide singletons: the MyApp instance exposed as Application, and one shared
 * Gson.
 */
package com.melrotix.hongma.di.module;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melrotix.hongma.MyApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule{

    private MyApp mApp;
    public AppModule(MyApp application) {
        this.mApp = application;
    }
    @Provides
    @Singleton
    Application provideApplication() {
        return mApp;
    }
    @Provides
    @Singleton
    Gson provideGson() {
        // With HTML escaping off, characters such as < > & are written into JSON as-is instead of
        // as unicode escapes.
        return new GsonBuilder().disableHtmlEscaping().create();
    }

}
