/*
 * Turns a recorded GPS track into map points, converting each WGS-84 point with ZoomMapUtils, and
 * builds the image views used as begin and end markers.
 */
package com.alretia.jidao.iov.app.car.travel.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.bmap.util.ZoomMapUtils;
import com.alretia.jidao.iov.app.webserver.result.cartrace.GpsLatLng;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Pieces of a drawn track: its points in map coordinates and the begin/end marker views.
 */
public class TrackDetailUtils {

    /** The WGS-84 points as map (GCJ-02) points; null gives an empty list. */
    public static List<LatLng> getTraceLatLng(List<GpsLatLng> gpsList) {
        List<LatLng> points = new ArrayList<>();
        if (gpsList != null) {
            for (GpsLatLng gps : gpsList) {
                // Order is kept, so the first and last points stay the track's start and end.
                GpsLatLng p = ZoomMapUtils.fromWgs84ToGaoDe(gps);
                points.add(new LatLng(p.latitude, p.longitude));
            }
        }
        return points;
    }

    public static ImageView getStartView(Context context, int width, int height) {
        return markerView(context, R.drawable.map_track_start, width, height);
    }

    public static ImageView getEndView(Context context, int width, int height) {
        return markerView(context, R.drawable.map_track_end, width, height);
    }

    /**
     * FIT_XY stretches the drawable to exactly width by height, ignoring its aspect ratio; both
     * sizes are pixels as given by the caller.
     */
    private static ImageView markerView(Context context, int res, int width, int height) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        view.setImageResource(res);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }
}
