// Stand-in for the camera's QR scanner (a device): the scanned text is typed in instead.
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;

/** 扫码：模式 1 返回 DeviceId 与 DeviceSn，模式 2 返回 Content。 */
public class CaptureCodeActivity extends BaseActivity {
    /**
     * Holds the device id in mode 1 and the scanned text in any other mode; its hint follows the
     * same split.
     */
    private EditText mContent;
    private EditText mSn;
    /**
     * Read from the Type extra; only the value 1 selects the id-and-SN form, and every other value
     * selects the single-content form.
     */
    private int mMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_code);
        bindHeaderView();
        mMode = IntentExtra.getType(getIntent());
        setHeaderTitle(IntentExtra.getContent(getIntent()));
        mContent = findViewById(R.id.content);
        mSn = findViewById(R.id.device_sn);
        mContent.setHint(mMode == 1 ? "设备ID" : "扫码内容");
        // The SN box is shown only in mode 1, the one case whose result reads it.
        if (mMode != 1) ViewUtils.gone(mSn);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    /**
     * Trims the main box and stops with a toast when it is blank; in mode 1 the SN is trimmed and
     * returned as it is, even when empty, since only the main box is checked.
     */
    private void done() {
        String content = mContent.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtils.show(mActivity, "请输入内容");
            return;
        }
        Intent data = new Intent();
        if (mMode == 1) {
            IntentExtra.setDeviceId(data, content);
            IntentExtra.setDeviceSn(data, mSn.getText().toString().trim());
        } else {
            IntentExtra.setContent(data, content);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
