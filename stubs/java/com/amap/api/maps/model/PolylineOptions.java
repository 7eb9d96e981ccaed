// Stand-in for the AMap map SDK's PolylineOptions: what AMap.addPolyline draws.
package com.amap.api.maps.model;

public final class PolylineOptions {
    float width = 10;
    int color = 0xFF000000;

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
