/*
 * Sends a team invitation to a typed mobile number for the department whose DptId came in the
 * intent. The number is trimmed and checked first. A blocking dialog then covers the request. The
 * screen closes only after the server accepts the invitation.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.MyRegExUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;

/**
 * 手机号邀请: invites a mobile into the department given by DptId.
 */
public class PhoneInviteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_invite);
        bindHeaderView();
        setHeaderTitle("手机号邀请");
        findViewById(R.id.invite).setOnClickListener(v -> invite());
    }

    private void invite() {
        // Trimming drops stray spaces from paste or the keyboard before the format check.
        String mobile = ((EditText) findViewById(R.id.phone_edit)).getText().toString().trim();
        // A number that fails the check stops the invite here, so no request is sent.
        if (!MyRegExUtils.checkPhoneNum(mobile, mActivity)) {
            return;
        }
        // The blocking dialog covers the screen so the button cannot start a second request while
        // one is pending.
        mBlockDialog.show();
        UserWebService.getInstance().inviteTeam(true, IntentExtra.getDptId(getIntent()), mobile, new MyAppServerCallBack<Object>() {
            @Override
            public void onSucceed(Object data) {
                mBlockDialog.dismiss();
                ToastUtils.showSuccess(mActivity, "邀请已发送");
                // The screen closes only on success. On an error or a failure the dialog is
                // dismissed and the user can correct the number and retry.
                finish();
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
