// Stand-in for the served AMap location SDK's client (com.amap.api:location 5.5.0), which works
// through its own service and servers and under Robolectric never delivers a fix. Only the members
// this app calls: the fix comes from the device's location service (LocationManager, GPS then
// network provider) and its address, as AMap's servers would give it, from the AMap search
// service's stand-in (SeededPlaces); the SDK's own AMapLocation and AMapLocationClientOption carry
// them.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SeededPlaces;

/**
 * Unlike the SDK, whose fixes come in China's GCJ-02 coordinates, fixes here are the device's own
 * coordinates with no conversion; a start posts one lookup to the given looper, and each result,
 * fix or error, reaches the listener, after which a once-only option stops the client.
 */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Handler handler;
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    /** Waits for the next fix when no provider has a last known one. */
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started) {
                deliver(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Looper looper, Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper);
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.post(this::locate);
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(updates);
    }

    private void locate() {
        if (!started) {
            return;
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            return;
        }
        boolean anyEnabled = false;
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                anyEnabled = true;
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    // A stored fix ends the lookup without registering for updates, so continuous
                    // mode gives only this one fix, unlike the SDK, which calls back at each
                    // interval.
                    deliver(last);
                    return;
                }
            }
        }
        if (!anyEnabled) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位服务未开启");
            return;
        }
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, 0, 0, updates, handler.getLooper());
            }
        }
    }

    private void deliver(Location location) {
        if (option.isOnceLocation()) {
            stopLocation();
        }
        AMapLocation fix = new AMapLocation(location);
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        if (option.isNeedAddress()) {
            PoiItem place = SeededPlaces.nearest(new LatLonPoint(location.getLatitude(), location.getLongitude()));
            fix.setProvince(place.getProvinceName());
            fix.setCity(place.getCityName());
            fix.setDistrict(place.getAdName());
            fix.setAddress(place.getProvinceName() + place.getCityName() + place.getAdName() + place.getSnippet() + "靠近" + place.getTitle());
        }
        listener.onLocationChanged(fix);
    }

    private void fail(int code, String detail) {
        if (option.isOnceLocation()) {
            stopLocation();
        }
        AMapLocation fix = new AMapLocation("");
        fix.setErrorCode(code);
        fix.setErrorInfo(detail);
        fix.setLocationDetail(detail);
        listener.onLocationChanged(fix);
    }
}
