// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose renderer is native and does not run
// under Robolectric: only the members this app calls. A marker's icon.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
