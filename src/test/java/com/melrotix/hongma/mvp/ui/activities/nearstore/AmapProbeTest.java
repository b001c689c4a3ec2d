package com.melrotix.hongma.mvp.ui.activities.nearstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.melrotix.hongma.AppTestBase;
import com.melrotix.hongma.common.utils.LocationHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

public class AmapProbeTest extends AppTestBase {
    @Test
    public void probe() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager slm = shadowOf(lm);
        slm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(30.5); l.setLongitude(114.3); l.setAccuracy(5); l.setTime(System.currentTimeMillis()); l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        slm.simulateLocation(l);
        final AMapLocation[] got = new AMapLocation[1];
        try {
            LocationHelper.getInstance().addLocationCallback(a -> got[0] = a);
            LocationHelper.getInstance().startLocation();
            for (int i = 0; i < 100 && got[0] == null; i++) {
                if (i % 10 == 0) { Location l2 = new Location(l); l2.setTime(System.currentTimeMillis()); slm.simulateLocation(l2); }
                try { waitFor("fix", () -> got[0] != null); } catch (AssertionError e) { System.out.println("PROBE no fix yet " + i); }
                if (i > 1) break;
            }
            System.out.println("PROBE fix: " + got[0] + (got[0] == null ? "" : " code=" + got[0].getErrorCode() + " info=" + got[0].getErrorInfo() + " detail=" + got[0].getLocationDetail()));
        } catch (Throwable t) {
            System.out.println("PROBE location threw"); t.printStackTrace(System.out);
        }
        try {
            Activity a = Robolectric.buildActivity(Activity.class).setup().get();
            TextureMapView v = new TextureMapView(a);
            v.onCreate(null);
            AMap m = v.getMap();
            System.out.println("PROBE map: " + m + " ui=" + m.getUiSettings());
        } catch (Throwable t) {
            System.out.println("PROBE map threw"); t.printStackTrace(System.out);
        }
    }
}
