// Stand-in for the AMap map SDK's LatLng (the SDK's MapView needs native code): a GCJ-02 point.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
