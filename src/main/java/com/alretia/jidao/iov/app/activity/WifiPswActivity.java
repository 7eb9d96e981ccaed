/*
 * Shows a password field under a 完成 header action. done() trims the input, rejects an empty value
 * with a toast, and otherwise finishes with RESULT_OK and the text stored by
 * IntentExtra.setContent.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ui.ClearEditText;

import butterknife.ButterKnife;

/** 设备 WiFi 密码：输入后以 Content 返回。 */
public class WifiPswActivity extends BaseActivity {
    ClearEditText edit_psw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_psw);
        bindHeaderView();
        // Binding runs after setContentView and bindHeaderView so the layout's views exist when
        // fields are looked up.
        ButterKnife.bind(this);
        setHeaderTitle("设备WiFi");
        setRightTitle("完成");
    }

    void done() {
        String psw = edit_psw.getText().toString().trim();
        // Input made only of spaces counts as empty because of the trim above.
        if (psw.isEmpty()) {
            ToastUtils.show(mActivity, "请输入WiFi密码");
            return;
        }
        Intent data = new Intent();
        IntentExtra.setContent(data, psw);
        setResult(RESULT_OK, data);
        finish();
    }
}
