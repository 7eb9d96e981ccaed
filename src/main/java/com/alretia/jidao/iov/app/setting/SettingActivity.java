/*
 * Wires each settings row to its screen and the logout row to a server logout. Logout shows the
 * blocking dialog, and only a successful server reply clears the local session and restarts at the
 * login screen. Server errors and network failures leave the user logged in and show a toast.
 */
package com.alretia.jidao.iov.app.setting;

import android.content.Intent;
import android.os.Bundle;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.CashOutManagerActivity;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.task.UserLogoutTask;

/**
 * 设置: message switches, display style, account security, cash-out accounts, about, log out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        bindHeaderView();
        setHeaderTitle("设置");
        open(R.id.message_control, MessageControlActivity.class);
        open(R.id.display_style, DisplayStyleActivity.class);
        open(R.id.account_security, AccountSecurityActivity.class);
        open(R.id.cash_out, CashOutManagerActivity.class);
        open(R.id.about, AboutActivity.class);
        findViewById(R.id.logout).setOnClickListener(v -> logout());
    }

    /**
     * Each row starts its screen with a plain intent that carries no extras.
     */
    private void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(v -> startActivity(new Intent(mActivity, screen)));
    }

    /**
     * Ends the session on the server, then clears it locally and opens the login screen as a new task.
     */
    private void logout() {
        // The blocking dialog stays up until one of the three callbacks dismisses it.
        mBlockDialog.show();
        UserWebService.getInstance().logout(true, new MyAppServerCallBack<UserLogoutTask.ResJO>() {
            @Override
            public void onSucceed(UserLogoutTask.ResJO data) {
                mBlockDialog.dismiss();
                // The local session is cleared only after the server confirms, so after an error
                // the stored token remains and the user can try again.
                getAppHelper().logout();
                ActivityNav.user().startLoginClearTask(mActivity);
            }

            @Override
            public void onError(int code, String message) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }
}
