// Stand-in for the AMap map SDK's CameraUpdate: a camera move that AMap.moveCamera applies.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    /** When set, the camera fits these bounds inside the view less padding (left, right, top, bottom). */
    final LatLngBounds bounds;
    final int[] padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
