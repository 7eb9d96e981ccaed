/*
 * Reuses the one-text-view layout of the cloud-eye video screen to show the Did extra as 终端号 under
 * a fixed title.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;

/** 云眼设置：显示终端号。 */
public class CloudEyeSettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_text_list);
        bindHeaderView();
        setHeaderTitle("云眼设置");
        ((TextView) findViewById(R.id.content)).setText("终端号：" + IntentExtra.getDid(getIntent()));
    }
}
