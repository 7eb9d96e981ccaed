package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.bmap.ZoomMapManager;
import com.alretia.jidao.iov.app.bmap.model.ZoomMapMarker;
import com.alretia.jidao.iov.app.car.travel.utils.TrackDetailUtils;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.cartrace.GpsLatLng;
import com.alretia.jidao.iov.app.webserver.result.one.TraceDetailShow;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.Collections;
import java.util.List;

/**
 * A header, a text line and a map (layout trips_map) with the map's lifecycle forwarded; the trip
 * and warning screens draw on it.
 */
public abstract class MapBaseActivity extends BaseActivity {
    protected MapView mMapView;
    protected ZoomMapManager mMap;
    protected TextView mInfo;
    /** The map points of the track shown last. */
    protected List<LatLng> mPoints = Collections.emptyList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trips_map);
        bindHeaderView();
        mInfo = findViewById(R.id.info);
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(savedInstanceState);
        mMap = ZoomMapManager.create(mActivity, mMapView, false, false);
    }

    /** Loads the track of a car between two times (null = the server's default) or of a dispatch job. */
    protected void loadTrace(String carId, String dispatchId, Long start, Long end) {
        mBlockDialog.show();
        CarWebService.getInstance().tracePoint(true, carId, dispatchId, start, end, new MyAppServerCallBack<TraceDetailShow>() {
            @Override
            public void onSucceed(TraceDetailShow data) {
                mBlockDialog.dismiss();
                showTrace(data);
            }

            @Override
            public void onError(int code, String message) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    /** Plate and time range in the text line, the track on the map. */
    protected void showTrace(TraceDetailShow trace) {
        mInfo.setText(String.format("%s  %s - %s", trace.lisence == null ? "" : trace.lisence,
                TimeUtils.getDate(trace.startTime, "MM-dd HH:mm"), TimeUtils.getDate(trace.endTime, "MM-dd HH:mm")));
        showTrack(trace.gpsList);
    }

    /** A device (WGS-84) position as a map point. */
    protected static LatLng mapPoint(double latitude, double longitude) {
        return TrackDetailUtils.getTraceLatLng(Collections.singletonList(new GpsLatLng(latitude, longitude))).get(0);
    }

    /** A marker at a device (WGS-84) position with the camera close on it. */
    protected Marker showPoint(double latitude, double longitude) {
        LatLng point = mapPoint(latitude, longitude);
        mMap.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
        return mMap.getMap().addMarker(new MarkerOptions().position(point));
    }

    /** Clears the map, draws the track with its begin and end markers and fits the camera to it. */
    protected void showTrack(List<GpsLatLng> gpsList) {
        mMap.getMap().clear();
        List<LatLng> points = mPoints = TrackDetailUtils.getTraceLatLng(gpsList);
        if (points.isEmpty()) {
            return;
        }
        mMap.getPolyline(mActivity, ViewUtils.dip2px(mActivity, 4)).setPoints(points);
        int size = ViewUtils.dip2px(mActivity, 24);
        mMap.addMarker(new ZoomMapMarker(points.get(0)), TrackDetailUtils.getStartView(mActivity, size, size));
        mMap.addMarker(new ZoomMapMarker(points.get(points.size() - 1)), TrackDetailUtils.getEndView(mActivity, size, size));
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        int pad = ViewUtils.dip2px(mActivity, 40);
        mMap.getMap().moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds.build(), pad, pad, pad, pad));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
