// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose renderer is native and does not run
// under Robolectric: only the members this app calls. The map's state (camera, markers) without a
// picture; camera moves are reported to the listener on the main thread, as the renderer does once
// it has drawn them, and a tap on the view is turned into the point under it (Web Mercator).
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private static final double TILE = 256;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final float density;
    /** The SDK opens on Beijing at zoom 10. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.924216, 116.3978653), 10);
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;

    AMap(float density) {
        this.density = density;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        final CameraPosition moved = camera;
        main.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(moved);
                cameraChangeListener.onCameraChangeFinish(moved);
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(markers, options);
    }

    /** A tap at (x, y) of a view of the given size, whose centre shows the camera's target. */
    void tap(float x, float y, int width, int height) {
        if (mapClickListener == null) {
            return;
        }
        double world = TILE * density * Math.pow(2, camera.zoom);
        double cx = (camera.target.longitude + 180) / 360 * world;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double cy = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        double px = cx + x - width / 2.0;
        double py = cy + y - height / 2.0;
        double longitude = px / world * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / world))));
        mapClickListener.onMapClick(new LatLng(latitude, longitude));
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }
}
