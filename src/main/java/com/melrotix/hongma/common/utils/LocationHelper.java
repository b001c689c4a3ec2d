package com.melrotix.hongma.common.utils;

import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melrotix.hongma.MyApp;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One AMap location client for the app. Each startLocation asks for one fix with its address,
 * which goes, on the main thread, to every registered callback (null or failed fixes too).
 */
public class LocationHelper implements AMapLocationListener {
    private static LocationHelper instance;

    private final AMapLocationClient client;
    private final Set<AMapLocationCallback> callbacks = new LinkedHashSet<>();

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    private LocationHelper() {
        client = new AMapLocationClient(Looper.getMainLooper(), MyApp.sInstance);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(this);
    }

    public void startLocation() {
        client.stopLocation();
        client.startLocation();
    }

    /**
     * Adding a callback that is already registered changes nothing.
     */
    public void addLocationCallback(AMapLocationCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(AMapLocationCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        for (AMapLocationCallback callback : new ArrayList<>(callbacks)) {
            callback.onLocationChanged(aMapLocation);
        }
    }

    public interface AMapLocationCallback {
        void onLocationChanged(AMapLocation aMapLocation);
    }
}
