/*
 * Drives the map tab. It fetches the locations of the cars in the chosen departments, turns them
 * into markers and redraws them, repeating the fetch on a main-thread timer while resumed. Each
 * load rebuilds mCarMarkers, moves the camera (to the searched car, or to fit all cars while
 * following) and then calls placeMarkers, which groups markers on a zoom-dependent grid when
 * clustering. The selection, search, follow and cluster fields are set by the public methods and
 * read on every redraw. What the panel shows goes through HomeMapDetailFunctionView.
 */
package com.alretia.jidao.iov.app.homepage.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.alretia.jidao.iov.app.bmap.ZoomMapManager;
import com.alretia.jidao.iov.app.bmap.model.ZoomMapMarker;
import com.alretia.jidao.iov.app.bmap.util.ZoomMapUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.cartrace.GpsLatLng;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationEntity;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationInfo;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The map tab's logic: loads the cars of the chosen departments (/monitor/index, again every 30 s
 * while resumed), places them as markers (or clusters), and keeps the selected car, the searched
 * car and the follow state (camera fitted to all cars on each load).
 */
public class HomeMapController {
    /**
     * Delay from the end of one load to the next fetch: 30 × 1000 = 30000 ms.
     */
    private static final long REFRESH_MS = 30 * 1000;
    /**
     * Zoom level used whenever the camera centres on a single car.
     */
    private static final float CAR_ZOOM = 16;
    /** Cars closer than about this many pixels share a cluster. */
    private static final int CLUSTER_PX = 80;

    private final Activity mActivity;
    private final ZoomMapManager mMapManager;
    private final HomeMapDetailFunctionView mView;
    /**
     * Bound to the main looper, so scheduled reloads run on the UI thread where the markers are
     * changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared runnable, so removeCallbacks(mRefresh) cancels any pending reload.
     */
    private final Runnable mRefresh = this::getCarLocation;
    /**
     * Cars of the last successful load. getMapCars hands out this same list, which each load
     * clears and refills.
     */
    private final ArrayList<CarLocationInfo> mMapCars = new ArrayList<>();
    /** One per car of the last load, in map coordinates. */
    private final ArrayList<ZoomMapMarker> mCarMarkers = new ArrayList<>();
    /** What is on the map now: cars and clusters. */
    private final ArrayList<ZoomMapMarker> mPlaced = new ArrayList<>();
    /** null: the whole team. */
    private ArrayList<String> mDptIds;
    /**
     * Id of the selected car, which is never clustered and gets its own colour; null when nothing
     * is selected.
     */
    private String mClickCarId;
    /** The searched car: only it shows until exitSearch. */
    private String mSearchCarId;
    /**
     * While true, each load fits the camera to all cars. A car click or chooseCar turns it off;
     * setOrgId and exitSearch turn it back on.
     */
    private boolean isFollow = true;
    private boolean isCluster;
    /**
     * Checked in next, so a request still in flight at onPause doesn't restart the timer.
     */
    private boolean isResumed;

    public HomeMapController(Activity activity, ZoomMapManager mapManager, HomeMapDetailFunctionView view) {
        mActivity = activity;
        mMapManager = mapManager;
        mView = view;
        // Taps on the map count only while the car panel's mask is away.
        mapManager.getMap().setOnMarkerClickListener(marker -> {
            // Taps made while the mask shows are swallowed: the listener returns true either way,
            // marking the click handled.
            if (mView.isMaskGone()) {
                clickMarker((ZoomMapMarker) marker.getObject());
            }
            return true;
        });
    }

    public void onResume() {
        isResumed = true;
        mView.showClusterMode(isCluster);
        // Loads at once; the 30 s cycle then carries on from the request's callbacks.
        getCarLocation();
    }

    public void onPause() {
        isResumed = false;
        // Removes only the pending tick. A request already sent still finishes, but with isResumed
        // false it schedules nothing.
        mHandler.removeCallbacks(mRefresh);
    }

    public void onDestroy() {
        onPause();
    }

    public ArrayList<CarLocationInfo> getMapCars() {
        return mMapCars;
    }

    public ArrayList<String> getDptIds() {
        return mDptIds;
    }

    private void getCarLocation() {
        // Clearing first leaves only one pending tick when a load is forced between regular ticks.
        mHandler.removeCallbacks(mRefresh);
        CarWebService.getInstance().getCarLocation(true, mDptIds, new MyAppServerCallBack<CarLocationEntity>() {
            @Override
            public void onSucceed(CarLocationEntity data) {
                if (data != null) {
                    show(data);
                }
                // Every outcome reschedules, so a null response, a server error or a network
                // failure doesn't end the cycle.
                next();
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastUtils.showFailure(mActivity, message);
                next();
            }

            @Override
            public void onFailed(Throwable t) {
                next();
            }
        });
    }

    private void next() {
        if (isResumed) {
            mHandler.postDelayed(mRefresh, REFRESH_MS);
        }
    }

    private void show(CarLocationEntity data) {
        mMapCars.clear();
        if (data.cars != null) {
            mMapCars.addAll(data.cars);
        }
        mView.showWebView(!data.isMap(), data.status, mMapCars.isEmpty());
        mCarMarkers.clear();
        for (CarLocationInfo car : mMapCars) {
            // Each position goes through fromWgs84ToGaoDe before it becomes a marker position.
            GpsLatLng p = ZoomMapUtils.fromWgs84ToGaoDe(new GpsLatLng(car.latitude, car.longitude));
            ZoomMapMarker marker = new ZoomMapMarker(new LatLng(p.latitude, p.longitude));
            marker.getExtraInfo().putSerializable(ZoomMapMarker.CAR_INFO, car);
            mCarMarkers.add(marker);
        }
        // The searched car takes priority over follow. If it is missing from this load, framing
        // all cars happens only when follow is on.
        ZoomMapMarker search = carMarker(mSearchCarId);
        if (search != null) {
            moveTo(search);
        } else if (isFollow) {
            frameAll();
        }
        // Placed after the camera moves, because the cluster grid is sized from the current zoom.
        placeMarkers();
        // Null goes to the view when the selected car is missing from this load.
        mView.displayView(data, carMarker(mClickCarId));
    }

    private ZoomMapMarker carMarker(String carId) {
        if (carId != null) {
            for (ZoomMapMarker marker : mCarMarkers) {
                if (carId.equals(car(marker).carId)) {
                    return marker;
                }
            }
        }
        return null;
    }

    private static CarLocationInfo car(ZoomMapMarker marker) {
        return (CarLocationInfo) marker.getExtraInfo().getSerializable(ZoomMapMarker.CAR_INFO);
    }

    private AMap map() {
        return mMapManager.getMap();
    }

    private void moveTo(ZoomMapMarker marker) {
        map().moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), CAR_ZOOM));
    }

    private void frameAll() {
        // With no cars the camera stays where it is.
        if (mCarMarkers.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ZoomMapMarker marker : mCarMarkers) {
            builder.include(marker.getPosition());
        }
        int pad = ViewUtils.dip2px(mActivity, 60);
        // The last two paddings are twice the first two: 120 dp against 60 dp.
        map().moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), pad, pad, pad * 2, pad * 2));
    }

    /**
     * Puts the cars on the map: in search mode only the searched car; in cluster mode the cars of
     * one grid cell (CLUSTER_PX at the current zoom) as one marker, the selected car always alone.
     */
    private void placeMarkers() {
        // Markers from the previous pass come off first, so repeated calls don't stack copies.
        for (ZoomMapMarker marker : mPlaced) {
            marker.remove();
        }
        mPlaced.clear();
        // Degrees spanned by CLUSTER_PX pixels: a 256-px tile covers 360 / 2^zoom degrees, so at
        // zoom 10 a cell is 360 / 1024 × 80 / 256 ≈ 0.11°.
        double cell = 360 / Math.pow(2, map().getCameraPosition().zoom) * CLUSTER_PX / 256;
        LinkedHashMap<String, ZoomMapMarker> groups = new LinkedHashMap<>();
        for (ZoomMapMarker marker : mCarMarkers) {
            String carId = car(marker).carId;
            // In search mode every other car is skipped; if the searched car is missing, nothing
            // is placed.
            if (mSearchCarId != null && !mSearchCarId.equals(carId)) {
                continue;
            }
            // Keying by car id keeps a car alone when clustering is off or when it is selected.
            // Otherwise, cars in the same latitude/longitude cell share a key, and cars with equal
            // ids also share one.
            String key = !isCluster || carId.equals(mClickCarId) ? carId
                    : Math.floor(marker.getPosition().latitude / cell) + "_" + Math.floor(marker.getPosition().longitude / cell);
            ZoomMapMarker group = groups.get(key);
            if (group == null) {
                // A group takes the position of its first car, and LinkedHashMap keeps the load
                // order for drawing.
                group = new ZoomMapMarker(marker.getPosition());
                groups.put(key, group);
            }
            group.getChildren().add(marker);
        }
        for (ZoomMapMarker group : groups.values()) {
            // A group of one draws the car's own marker, which has no children, so clicking it
            // takes the car branch of clickMarker.
            ZoomMapMarker shown = group.getChildren().size() == 1 ? group.getChildren().get(0) : group;
            TextView icon = new TextView(mActivity);
            int pad = ViewUtils.dip2px(mActivity, 4);
            icon.setPadding(pad * 2, pad, pad * 2, pad);
            icon.setTextColor(Color.WHITE);
            icon.setTextSize(11);
            if (shown == group) {
                icon.setText(String.format("%d辆", group.getChildren().size()));
                icon.setBackgroundColor(0xFF3642FF);
            } else {
                CarLocationInfo car = car(shown);
                icon.setText(car.lisence);
                // The selected car gets one colour; the others are coloured by whether acc is 1.
                icon.setBackgroundColor(car.carId.equals(mClickCarId) ? 0xFFFF5900 : car.acc == 1 ? 0xFF26CF9A : 0xFF999999);
            }
            mMapManager.addMarker(shown, icon);
            mPlaced.add(shown);
        }
    }

    /** A cluster opens the list of its cars; a car is selected, centred and its panel shown. */
    public void clickMarker(ZoomMapMarker marker) {
        // Clicking a cluster lists its cars and leaves the selection and camera alone.
        if (!marker.getChildren().isEmpty()) {
            mView.showCarList(marker.getChildren());
            return;
        }
        CarLocationInfo car = car(marker);
        mClickCarId = car.carId;
        isFollow = false;
        mView.hideCarList();
        moveTo(marker);
        // Redrawing takes the selected car out of its cluster and recolours it.
        placeMarkers();
        mView.showCarInfo(car);
    }

    /** The car panel closed. */
    public void unClickMarker() {
        mClickCarId = null;
        // Redrawing lets the car rejoin its cluster without the selection colour.
        placeMarkers();
    }

    /** force reloads even for the same departments. */
    public void setOrgId(ArrayList<String> dptIds, boolean force) {
        // Unforced calls with an equal list (same ids in the same order) are ignored. A null
        // mDptIds never equals a list, so the first call always loads.
        if (!force && dptIds.equals(mDptIds)) {
            return;
        }
        // Copied, so later changes to the caller's list don't alter the filter.
        mDptIds = new ArrayList<>(dptIds);
        // A new filter ends search mode and the selection and turns follow back on before
        // reloading.
        if (mSearchCarId != null) {
            mSearchCarId = null;
            mView.exitSearchFun();
        }
        mClickCarId = null;
        mView.hideCarInfoLayout();
        isFollow = true;
        getCarLocation();
    }

    /** Search mode for the car: only it shows, centred, with its panel; doGetLoc reloads first. */
    public void chooseCar(String carId, boolean doGetLoc) {
        mSearchCarId = carId;
        mClickCarId = carId;
        isFollow = false;
        if (doGetLoc) {
            getCarLocation();
        } else {
            // Without a reload the car must be in the last load. If it isn't, only the ids change,
            // and the next load or redraw applies them.
            ZoomMapMarker marker = carMarker(carId);
            if (marker != null) {
                clickMarker(marker);
            }
        }
    }

    public void exitSearch() {
        mSearchCarId = null;
        mClickCarId = null;
        mView.hideCarInfoLayout();
        setFollowStatus(true);
        // Redraws all the cars already loaded, without fetching.
        setMapFrameForAllScreen();
    }

    public void setFollowStatus(boolean follow) {
        isFollow = follow;
    }

    public void setMapFrameForAllScreen() {
        frameAll();
        placeMarkers();
    }

    public void modeChange(int mapType) {
        // mapType is passed to AMap.setMapType unchanged.
        map().setMapType(mapType);
    }

    public void mapPoint(boolean cluster) {
        isCluster = cluster;
        // Redraws the current cars in the new mode without fetching.
        placeMarkers();
    }
}
