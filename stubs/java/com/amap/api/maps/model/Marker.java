// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose renderer is native and does not run
// under Robolectric: only the members this app calls. A marker on the map's list of markers.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> shown;
    private LatLng position;

    /** Adds itself to the map's markers. */
    public Marker(List<Marker> shown, MarkerOptions options) {
        this.shown = shown;
        this.position = options.position;
        shown.add(this);
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void remove() {
        shown.remove(this);
    }
}
