// Stand-in for the AMap search service's geocoder (an outside server that can't be had; the served
// SDK com.amap.api:search 7.9.0 has its host built in and stays for its query and result classes):
// only the members this app calls. A reverse geocode names the nearest seeded place's area and
// lists the places within the radius, on the main thread with the SDK's code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SeededPlaces;

import java.util.ArrayList;

public final class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        PoiItem nearest = SeededPlaces.nearest(query.getPoint());
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(nearest.getProvinceName());
        address.setCity(nearest.getCityName());
        address.setDistrict(nearest.getAdName());
        address.setAdCode(nearest.getAdCode());
        address.setFormatAddress(nearest.getProvinceName() + nearest.getCityName() + nearest.getAdName() + nearest.getSnippet());
        address.setPois(new ArrayList<>(SeededPlaces.around(SeededPlaces.find("", null, false), query.getPoint(), (int) query.getRadius())));
        final RegeocodeResult result = new RegeocodeResult(query, address);
        main.post(() -> listener.onRegeocodeSearched(result, 1000));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
