/*
 * Lets someone type an address and open it in the common web page. Each tap of the open button
 * reads the edit text, trims it and starts the common web view with it.
 */
package com.alretia.jidao.iov.app.webview;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;

/**
 * Debug screen outside RELEASE: opens any typed address in the common web page.
 */
public class WebUrlTestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_url_test);
        bindHeaderView();
        setHeaderTitle("H5测试");
        final EditText urlEdit = findViewById(R.id.url_edit);
        findViewById(R.id.open_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time rather than at creation, so edits made after the
                // screen opens count; trimming drops surrounding whitespace.
                ActivityNav.common().startCommonWebView(mActivity, urlEdit.getText().toString().trim(), null);
            }
        });
    }
}
