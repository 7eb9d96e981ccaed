/*
 * Lets the logged-in user delete their account in steps: a confirmation dialog, a check that
 * getTeams() is empty, a verify-code screen started for a result, then the server call.
 * onActivityResult links the verify-code screen to deleteAccount through request code 2201, and a
 * successful reply clears the local login and opens the login screen.
 */
package com.alretia.jidao.iov.app.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.DelAccountTask;

public class AccountDeleteActivity extends BaseActivity {

    @BindView(R.id.delete_account)
    Button mDelBtn;

    private UserInfoEntity mUserInfoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_delete);
        bindHeaderView();
        ButterKnife.bind(this);

        mDelBtn.setText(String.format("注销%s账户", getString(R.string.app_name)));
        // Read once here; deleteAccount later sends this user's mobile, so login data must exist
        // when the screen opens.
        mUserInfoEntity = AppHelper.getInstance().getUserData().getLoginUserData();
    }

    @OnClick(R.id.delete_account)
    void delete_account() {
        DialogUtils.showTwoBtn(mActivity, getResources().getString(R.string.lovely_tip),
                "注销操作不可撤销，是否继续？", "取消", "确认", true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only BUTTON_NEGATIVE continues; BUTTON_POSITIVE just closes the dialog.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();

                                // Any team at all stops the flow with a toast and no code screen
                                // opens; the dialog is already dismissed by then.
                                if (AppHelper.getInstance().getTeams().size() > 0) {
                                    ToastUtils.show(mActivity, "请先退出所有企业/团队后再试！");
                                    return;
                                }
                                // Request code 2201 must match the case in onActivityResult, or
                                // the returned code is never used.
                                ActivityNav.home().startEditVerifyCodeActivityForCode(mActivity,
                                        mUserInfoEntity.getUserMobile(), 7, 2201);
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled code screen or any other request code does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2201:
                    deleteAccount(IntentExtra.getVerifyCode(data));
                    break;
            }
        }
    }

    private void deleteAccount(String code) {
        // The blocking dialog stays up until a callback runs; each of the three dismisses it.
        mBlockDialog.show();
        UserWebService.getInstance().accountDel(true, code, mUserInfoEntity.getUserMobile(),
                new MyAppServerCallBack<DelAccountTask.ResJO>() {
                    @Override
                    public void onSucceed(DelAccountTask.ResJO data) {
                        mBlockDialog.dismiss();
                        // A null reply only closes the dialog; result false shows the server's
                        // reason.
                        if (data != null) {
                            if (data.result) {
                                logoutOnCallback();
                            } else {
                                ToastUtils.show(mActivity, data.reason);
                            }
                        }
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

    private void logoutOnCallback() {
        // A false return from logout throws a RuntimeException, so the login screen opens only
        // after local data is cleared.
        if (!getAppHelper().logout()) {
            throw new RuntimeException("清除本地登录信息失败");
        }

        // 跳转到登录界面
        ActivityNav.user().startLoginClearTask(mActivity);
    }
}
