/*
 * Shows a vehicle track on the map and moves a marker along it. onCreate takes the car and time
 * range from a TraceDetailShow in the intent, drawing its points at once when gpsList is present.
 * Without a trip it takes a car id and a window ending now. Either way it falls through to
 * MapBaseActivity's loadTrace, and a time-picker result reloads the same car over the chosen
 * range. play() places or reuses a marker and starts mNext, which steps through mPoints every 300
 * ms; mStep and the posted runnable are the state that play, mNext and onDestroy share.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.one.TraceDetailShow;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 轨迹回放: a trip (TraceDetailShow) or a car's last 24 hours, whose range can be chosen; 播放 moves
 * a marker along the track.
 */
public class TracePlayBackActivity extends MapBaseActivity {
    /**
     * Request code for the time picker; only results carrying it and RESULT_OK change the range.
     */
    private static final int CHOOSE_TIME = 1;
    private String mCarId;
    private long mStart;
    private long mEnd;
    private Marker mCar;
    /**
     * Index in mPoints of the next position to show; play() resets it and mNext advances it.
     */
    private int mStep;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // Moves first, then increments: with 3 points the marker visits indexes 0, 1 and 2,
            // and the third run posts nothing more.
            mCar.setPosition(mPoints.get(mStep));
            if (++mStep < mPoints.size()) {
                mMapView.postDelayed(this, 300);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("轨迹回放");
        Button play = findViewById(R.id.playback);
        play.setText("播放");
        ViewUtils.visible(play);
        play.setOnClickListener(v -> play());
        TraceDetailShow trace = IntentExtra.getTraceDetailShow(getIntent());
        if (trace != null) {
            mCarId = trace.carId;
            mStart = trace.startTime;
            mEnd = trace.endTime;
            // A trip without gpsList still supplies its car and times to the loadTrace call below.
            if (trace.gpsList != null) {
                showTrace(trace);
                return;
            }
        } else {
            mCarId = IntentExtra.getCarId(getIntent());
            mEnd = System.currentTimeMillis();
            // The default window is the last 24 hours: 24 × 3,600,000 ms = 86,400,000 ms before
            // now.
            mStart = mEnd - 24 * 3600_000L;
            setRightTitle("选择时间");
            findViewById(R.id.header_right_title).setOnClickListener(v ->
                    ActivityNav.car().startChooseTimeActivity(mActivity, mStart, mEnd, CHOOSE_TIME));
        }
        loadTrace(mCarId, null, mStart, mEnd);
    }

    private void play() {
        if (mPoints.isEmpty()) {
            ToastUtils.show(mActivity, "暂无轨迹");
            return;
        }
        // Removes any queued step so a second tap restarts from the first point instead of running
        // two chains at once.
        mMapView.removeCallbacks(mNext);
        // A new marker is added when none exists yet or the map no longer lists it among its
        // screen markers.
        if (mCar == null || !mMap.getMap().getMapScreenMarkers().contains(mCar)) {
            mCar = mMap.getMap().addMarker(new MarkerOptions().position(mPoints.get(0)).anchor(0.5f, 0.5f));
        }
        mStep = 0;
        mNext.run();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_TIME && resultCode == RESULT_OK) {
            mStart = IntentExtra.getTraceStartTime(data);
            mEnd = IntentExtra.getTraceEndTime(data);
            loadTrace(mCarId, null, mStart, mEnd);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending steps so mNext does not run against the map once the activity is gone.
        mMapView.removeCallbacks(mNext);
        super.onDestroy();
    }
}
