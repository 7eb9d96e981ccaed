package com.alretia.jidao.iov.app.bmap;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.bmap.model.ZoomMapMarker;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

/**
 * The app's handle on one map view: creation, location layer, traffic, markers and lines.
 */
public class ZoomMapManager {
    private final AMap mAMap;

    private ZoomMapManager(MapView mapView, boolean myLocation, boolean traffic) {
        mAMap = mapView.getMap();
        setMyLocation(myLocation);
        setTraffic(traffic);
    }

    /** Puts a new map view into the view with containerId inside the fragment's (created) view. */
    public static ZoomMapManager create(Activity activity, Fragment fragment, int containerId, boolean myLocation) {
        MapView mapView = new MapView(activity);
        ViewGroup container = fragment.getView().findViewById(containerId);
        container.addView(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mapView.onCreate(null);
        return new ZoomMapManager(mapView, myLocation, false);
    }

    /** Uses a map view of a layout; its owner forwards the lifecycle calls. */
    public static ZoomMapManager create(Activity activity, MapView mapView, boolean myLocation, boolean traffic) {
        return new ZoomMapManager(mapView, myLocation, traffic);
    }

    public AMap getMap() {
        return mAMap;
    }

    public void setMyLocation(boolean enable) {
        mAMap.setMyLocationEnabled(enable);
    }

    public void setTraffic(boolean enable) {
        mAMap.setTrafficEnabled(enable);
    }

    /** A new empty track line widthPx wide. */
    public Polyline getPolyline(Context context, int widthPx) {
        return mAMap.addPolyline(new PolylineOptions().width(widthPx)
                .color(context.getResources().getColor(R.color.blue_3642FF)));
    }

    /** Places the point with the view drawn as its icon, centred on the point. */
    public void addMarker(ZoomMapMarker marker, View icon) {
        Marker m = mAMap.addMarker(new MarkerOptions().position(marker.getPosition()).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromView(icon)));
        m.setObject(marker);
        marker.setMarker(m);
    }
}
