package com.alretia.jidao.iov.app.bmap.model;

import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;

/**
 * A point of the app on the map: a car (its CarLocationInfo under CAR_INFO in the extra info) or a
 * cluster of cars (its children). It has a map marker only while placed by ZoomMapManager.
 */
public class ZoomMapMarker {
    public static final String CAR_INFO = "previewCarLocationId";

    private final LatLng mPosition;
    private final Bundle mExtraInfo = new Bundle();
    private final ArrayList<ZoomMapMarker> mChildren = new ArrayList<>();
    private Marker mMarker;

    public ZoomMapMarker(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public ArrayList<ZoomMapMarker> getChildren() {
        return mChildren;
    }

    public void setMarker(Marker marker) {
        mMarker = marker;
    }

    /** Takes the marker off the map. */
    public void remove() {
        if (mMarker != null) {
            mMarker.remove();
            mMarker = null;
        }
    }
}
