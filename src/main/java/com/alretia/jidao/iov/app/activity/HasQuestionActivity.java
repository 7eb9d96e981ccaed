/*
 * Help screen with two entries. The forgotten-password entry opens ForgetPswEditPhoneActivity in
 * FORGET_PSW mode, and the contact-service entry logs statistics event 140 and opens a web page.
 */
package com.alretia.jidao.iov.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.sys.navi.ActivityNavCommon;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;

/**
 * 有疑问日常页面
 */
public class HasQuestionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_question);
        bindHeaderView();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.forget_psw)
    void forget_psw() {
        // 2200 is the same request code checked in onActivityResult, so a successful reset also
        // closes this screen.
        ActivityNav.home().startForgetPswEditPhoneActivity(mActivity, ForgetPswEditPhoneActivity.FORGET_PSW,
                2200);
    }

    @OnClick(R.id.contact_service)
    void contact_service() {
        EventStatisticsUtils.onEvent(140);
        ActivityNavCommon.getInstance().startCommonWebView(mActivity, WebViewUrl.TELL_KE_HU, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result for 2200 closes the screen; cancelled results and other codes
            // leave it open.
            if (requestCode == 2200) {
                finish();
            }
        }
    }
}
