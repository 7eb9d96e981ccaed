package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.one.TraceDetailShow;

/**
 * 行程详情: a trip's track on the map. Type 1 a warning (its track comes along), 2 a report trip
 * (loaded by car and time), 3 a finished job, 4 a job by id (both loaded by dispatch id).
 */
public class TraceDetailActivity extends MapBaseActivity {
    private TraceDetailShow mShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("行程详情");
        Intent intent = getIntent();
        int type = IntentExtra.getType(intent);
        mShow = IntentExtra.getTraceDetailShow(intent);
        if (IntentExtra.isPlayback(intent)) {
            View playback = findViewById(R.id.playback);
            ViewUtils.visible(playback);
            playback.setOnClickListener(v -> ActivityNav.car().startTracePlayBackActivity(mActivity, mShow));
        }
        if (type == 1) {
            showTrace(mShow);
        } else if (type == 2) {
            loadTrace(mShow.carId, null, mShow.startTime, mShow.endTime);
        } else {
            String dispatchId = type == 3 ? IntentExtra.getDriverHistoryEntity(intent).dispatchId : IntentExtra.getDispatchId(intent);
            loadTrace(null, dispatchId, null, null);
        }
    }

    @Override
    protected void showTrace(TraceDetailShow trace) {
        mShow = trace;
        super.showTrace(trace);
    }
}
