/*
 * Polls the car in the CarId extra and moves one marker to each reported position, while a
 * polyline grows through every point received since the screen opened. Each successful response
 * schedules the next poll 10 s later on the map view. An error or failure schedules nothing, so
 * polling stops there. onDestroy removes the pending poll.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;

import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.SingleCarLocationEntity;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;

/**
 * 实时跟踪: the car's position every 10 s, its path since the screen opened drawn behind it. Type 1
 * from the map, 2 a phone-as-car trip just started.
 */
public class FollowOnLineActivity extends MapBaseActivity {
    /**
     * Grows for the screen's lifetime; a copy is handed to the polyline on each update.
     */
    private final ArrayList<LatLng> mTrack = new ArrayList<>();
    private final Runnable mRefresh = this::locate;
    private String mCarId;
    private Marker mCar;
    private Polyline mLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCarId = IntentExtra.getCarId(getIntent());
        setHeaderTitle(IntentExtra.getCarPlate(getIntent()));
        mLine = mMap.getPolyline(mActivity, ViewUtils.dip2px(mActivity, 4));
        locate();
    }

    private void locate() {
        CarWebService.getInstance().getSingleCarLocation(true, mCarId, null, new MyAppServerCallBack<SingleCarLocationEntity>() {
            @Override
            public void onSucceed(SingleCarLocationEntity data) {
                // The marker is made on the first success and only moved after that.
                if (mCar == null) {
                    mCar = showPoint(data.latitude, data.longitude);
                }
                LatLng point = mapPoint(data.latitude, data.longitude);
                mCar.setPosition(point);
                mTrack.add(point);
                mLine.setPoints(new ArrayList<>(mTrack));
                // Type 2 marks a phone-as-car trip; any other type shows the plain tracking text.
                String state = IntentExtra.getType(getIntent()) == 2 ? "手机当车行程记录中" : "实时跟踪中";
                mInfo.setText(state + "  更新于 " + TimeUtils.getDate(data.lastUpdateTime, "HH:mm:ss"));
                mMapView.postDelayed(mRefresh, 10_000);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable t) {
                ToastUtils.showError(mActivity);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes a queued poll so none runs after the screen is gone.
        mMapView.removeCallbacks(mRefresh);
        super.onDestroy();
    }
}
