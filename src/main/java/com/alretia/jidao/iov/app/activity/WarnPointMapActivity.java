/*
 * Reads a WarnEntity from the intent, which must carry one since its fields are used unchecked. It
 * titles the screen with the alarm name, writes plate and alarm time into mInfo, and marks the
 * warning's coordinates through MapBaseActivity.showPoint.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;

import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.webserver.result.one.WarnEntity;

/**
 * 报警位置: one warning's place on the map.
 */
public class WarnPointMapActivity extends MapBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WarnEntity warn = IntentExtra.getWarnEntity(getIntent());
        setHeaderTitle(warn.alarmName);
        mInfo.setText(String.format("%s  %s", warn.lisence, TimeUtils.getDate(warn.alarmTime, "yyyy-MM-dd HH:mm:ss")));
        showPoint(warn.latitude, warn.longitude);
    }
}
