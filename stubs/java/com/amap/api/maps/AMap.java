// Stand-in for the AMap map SDK's AMap (the SDK renders with native code): keeps markers, lines and the camera as data.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final float MIN_ZOOM = 3, MAX_ZOOM = 19;
    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private LatLng target = new LatLng(39.909, 116.397);
    private float zoom = 10;
    public static final int MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view::refresh);
        markers.add(marker);
        view.refresh();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, view::refresh);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.refresh();
    }

    /** The markers now shown. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (marker.isVisible()) shown.add(marker);
        }
        return shown;
    }

    /** A bounds update with no points leaves the camera where it is. */
    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            target = update.target;
            zoom = clamp(update.zoom);
        } else if (update.bounds.southwest != null) {
            fit(update.bounds, update.padding);
        }
        view.refresh();
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** There is no traffic layer to show. */
    public void setTrafficEnabled(boolean enabled) {
    }

    /** There is no location layer to show. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** The satellite type darkens the view's background. */
    public void setMapType(int type) {
        view.setBackgroundColor(type == MAP_TYPE_SATELLITE ? 0xFF3A4A3A : 0xFFEDEAE2);
    }

    /** Answers on the main looper with a bitmap of the map view as it is drawn now. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onMapScreenShot(view.snapshot()));
    }

    void clickMarker(Marker marker) {
        if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
    }

    /** Web Mercator projection of a point to view pixels for the current camera. */
    PointF toScreen(LatLng point) {
        double scale = 256 * Math.pow(2, zoom);
        return new PointF((float) ((x(point.longitude) - x(target.longitude)) * scale + view.width() / 2f),
                (float) ((y(point.latitude) - y(target.latitude)) * scale + view.height() / 2f));
    }

    private void fit(LatLngBounds bounds, int[] padding) {
        target = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double dx = Math.max(1e-9, x(bounds.northeast.longitude) - x(bounds.southwest.longitude));
        double dy = Math.max(1e-9, y(bounds.southwest.latitude) - y(bounds.northeast.latitude));
        double w = Math.max(1, view.width() - padding[0] - padding[1]);
        double h = Math.max(1, view.height() - padding[2] - padding[3]);
        zoom = clamp((float) (Math.log(Math.min(w / dx, h / dy) / 256) / Math.log(2)));
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
