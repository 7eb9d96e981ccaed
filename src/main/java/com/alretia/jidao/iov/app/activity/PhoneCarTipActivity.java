/*
 * Introduces phone-as-car mode with two actions: choosing a car, which needs location permission
 * first, and opening a help web page. choose_car checks the location permission group and shows a
 * permission dialog when it is missing instead of opening the chooser. onEventMainThread closes
 * this screen when the chooser posts PhoneCarSuccess.
 */
package com.alretia.jidao.iov.app.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.event.PhoneCarSuccess;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.sys.navi.ActivityNavCommon;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

/**
 * 手机当车提示
 */
public class PhoneCarTipActivity extends BaseActivity {

    private AlertDialog mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_car_tip);
        bindHeaderView();
        ButterKnife.bind(this);

    }

    @OnClick(R.id.choose_car)
    void choose_car() {
        // Without location permission the chooser never opens, since starting a recording sends
        // the phone's location.
        if (!XXPermissions.isHasPermission(mActivity, Permission.Group.LOCATION)) {
            DialogUtils.showLocationPermissionDialog(mActivity);
        } else {
            ActivityNav.user().startPhoneCarChooseCarActivity(mActivity);
        }
    }

    @OnClick(R.id.what_phone_car)
    void what_phone_car() {
        ActivityNavCommon.getInstance().startCommonWebView(mActivity, WebViewUrl.WHAT_PHONE_CAR, null);
    }

    /**
     * Receives the PhoneCarSuccess event that the chooser posts after a successful start; a
     * non-null event finishes this screen, so going back skips this tip.
     */
    public void onEventMainThread(PhoneCarSuccess event) {
        if (event != null) {
            finish();
        }
    }
}
