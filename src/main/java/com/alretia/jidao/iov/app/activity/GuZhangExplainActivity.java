/*
 * Shows a fault warning as plain text. The WarnEntity from the launching intent supplies the alarm
 * name, the plate and the alarm time (as yyyy-MM-dd HH:mm). A fixed line then asks for repair soon
 * and careful driving until then.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.webserver.result.one.WarnEntity;

/**
 * 故障说明: what a fault warning of a car means.
 */
public class GuZhangExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trips_text);
        bindHeaderView();
        setHeaderTitle("故障说明");
        // The launching intent must carry a WarnEntity, because its fields are read below without
        // a null check.
        WarnEntity warn = IntentExtra.getWarnEntity(getIntent());
        ((TextView) findViewById(R.id.text)).setText(String.format(
                "%s\n车辆：%s\n时间：%s\n\n车辆终端上报了此故障，请尽快安排检修；故障排除前请谨慎驾驶。",
                warn.alarmName, warn.lisence, TimeUtils.getDate(warn.alarmTime, "yyyy-MM-dd HH:mm")));
    }
}
