/*
 * Sends an SMS code as soon as the screen opens and returns the typed code after a format check
 * and an optional server check. sendCode and sure both show the blocking dialog around a
 * UserWebService call and dismiss it in every callback. After a successful send, the countdown
 * timer keeps the resend button disabled until it ends.
 */
package com.alretia.jidao.iov.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;

/**
 * Sends an SMS code to the given mobile, counts down before it may be sent again, and returns the
 * typed code as VerifyCode with RESULT_OK. When the caller asks for a check, the server checks the
 * code first.
 */
public class EditVerifyCodeActivity extends BaseActivity {
    /**
     * This allows one minute between sends.
     */
    private static final int COUNT_DOWN_MS = 60 * 1000;

    private EditText mCodeEdit;
    private TextView mTip;
    private TextView mResend;
    private CountDownTimer mTimer;
    private String mobile;
    private int verifyType;
    private boolean needCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_verify_code);
        bindHeaderView();
        setHeaderTitle("短信验证");
        mCodeEdit = findViewById(R.id.code_edit);
        mTip = findViewById(R.id.tip);
        mResend = findViewById(R.id.resend);
        mobile = IntentExtra.getMobile(getIntent());
        verifyType = IntentExtra.getType(getIntent());
        // These are read before the sendCode call below, which needs mobile and verifyType.
        needCheck = IntentExtra.isNeedCheck(getIntent());
        mResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
        sendCode();
    }

    private void sendCode() {
        // The button is disabled before the request so repeated taps cannot send twice. Error and
        // failure enable it again, while success leaves that to the countdown.
        mResend.setEnabled(false);
        mBlockDialog.show();
        UserWebService.getInstance().getIdentifyingCode(true, mobile, verifyType, new MyAppServerCallBack<Object>() {
            @Override
            public void onSucceed(Object data) {
                mBlockDialog.dismiss();
                mTip.setText("验证码已发送至 " + MyTextUtils.formatMobileNo(mobile));
                mTimer = new CountDownTimer(COUNT_DOWN_MS, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division plus one rounds up: 59998 ms left shows 60 and 400 ms
                        // shows 1, so 0 never appears.
                        mResend.setText((millisUntilFinished / 1000 + 1) + "秒后重新获取");
                    }

                    @Override
                    public void onFinish() {
                        mResend.setText("重新获取");
                        mResend.setEnabled(true);
                    }
                }.start();
            }

            @Override
            public void onError(int code, String message) {
                mBlockDialog.dismiss();
                mResend.setEnabled(true);
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                mResend.setEnabled(true);
                ToastUtils.showError(mActivity);
            }
        });
    }

    private void sure() {
        final String code = mCodeEdit.getText().toString().trim();
        // The whole trimmed text must be four to six digits: 1234 and 123456 pass, while 123 or
        // 12a4 fail.
        if (!code.matches("\\d{4,6}")) {
            ToastUtils.show(mActivity, "请输入正确的验证码");
            return;
        }
        // Without a check, the code is returned as typed.
        if (!needCheck) {
            done(code);
            return;
        }
        mBlockDialog.show();
        UserWebService.getInstance().validCode(true, mobile, code, verifyType, new MyAppServerCallBack<Object>() {
            @Override
            public void onSucceed(Object data) {
                mBlockDialog.dismiss();
                done(code);
            }

            @Override
            public void onError(int c, String message) {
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

    private void done(String code) {
        Intent data = new Intent();
        IntentExtra.setVerifyCode(data, code);
        // Only this path sets RESULT_OK; leaving by back gives the caller no code.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks from updating the resend text after the screen is gone;
        // mTimer stays null if no send succeeded.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
