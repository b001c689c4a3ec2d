/*
 * Sets up process-wide services when the application starts. It installs MultiDex in
 * attachBaseContext, which runs before onCreate. onCreate then clears Glide's image cache, builds
 * the Dagger AppComponent, and starts Stetho, the crash handler, the short-video module, the X5
 * web core and the WeChat API. The instance, the component and the WeChat API are kept in fields,
 * so other code can reach them for as long as the process lives.
 */
package com.melrotix.hongma;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.lorrilor.shortvideo.ShortVideoInit;
import com.facebook.stetho.Stetho;
import com.melrotix.hongma.common.CrashReportHandler;
import com.melrotix.hongma.common.utils.GlideCacheUtil;
import com.melrotix.hongma.di.component.AppComponent;
import com.melrotix.hongma.di.component.DaggerAppComponent;
import com.melrotix.hongma.di.module.AppModule;
import com.melrotix.hongma.di.module.HttpModule;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

public class MyApp extends Application {

    /**
     * Assigned at the start of onCreate, so it stays null until the application has been created.
     */
    public static MyApp sInstance;
    private AppComponent mAppComponent;
    public static boolean isRelease = true;
    /**
     * Created and registered once in onCreate; getApi returns null if it is called before that.
     */
    public static IWXAPI api;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //解决方法数大于65535的问题
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        // Clears the whole Glide image cache on every launch, so images are fetched again after
        // each restart.
        GlideCacheUtil.getInstance().clearImageAllCache(this);

        // Built once per process; getAppComponent hands out this same instance.
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
        //Stetho初始化
        Stetho.initializeWithDefaults(this);
        //全局捕获异常
        CrashReportHandler.install(this);
        ShortVideoInit.init(getApplicationContext());

        //初始化X5
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                // x5內核加载初始化完成，无论成功还是失败
                Log.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
                // do nothing
            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);


        //微信初始化
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APPID, false);
        // Registers the same app id the API object was created with.
        api.registerApp(Constant.WX_APPID);
        //启动兼容
        compatibilityCamera();
    }
    public static IWXAPI getApi(){
        return api;
    }



    public AppComponent getAppComponent() {
        return mAppComponent;
    }


    /**
     * Installs a StrictMode VM policy built from a new builder, which replaces whatever VM policy
     * was active before.
     */
    private void compatibilityCamera() {
        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmPolicyBuilder.build());
        vmPolicyBuilder.detectFileUriExposure();
    }


}
