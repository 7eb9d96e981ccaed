// Stand-in for the AMap map SDK's Polyline: a line on the map kept as data and drawn by MapView.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Runnable changed;
    private final float width;
    private final int color;
    private List<LatLng> points = new ArrayList<>();

    /** Made by AMap.addPolyline: changed redraws the map. */
    public Polyline(PolylineOptions options, Runnable changed) {
        this.changed = changed;
        width = options.width;
        color = options.color;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /** null clears the line. */
    public void setPoints(List<LatLng> points) {
        this.points = points == null ? new ArrayList<>() : new ArrayList<>(points);
        changed.run();
    }
}
