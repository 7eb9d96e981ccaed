/*
 * Lets the user confirm a phone number before resetting a password or changing the account's
 * mobile, depending on the type extra read in onCreate. The type chooses the heading texts,
 * whether the number field is prefilled and locked, and which verify-code screen next_btn opens
 * under request 2201. onActivityResult then chains the steps: in old-number mode it reopens this
 * screen in new-number mode under 2116, in new-number mode it saves the number on the server and
 * locally, and in the password modes it opens the set-new-password screen under 2200. A RESULT_OK
 * from 2116 or 2200 is handed back to the caller and closes this screen.
 */
package com.alretia.jidao.iov.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.MyRegExUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.UptOrAddUsrTask;

/**
 * 忘记密码
 */
public class ForgetPswEditPhoneActivity extends BaseActivity {
    /**
     * Values of the type extra, which picks this screen's mode. The two mobile-change values are
     * also passed on as verifyType.
     */
    public static final int FORGET_PSW = 1;
    public static final int SETTING_PSW = 2;
    public static final int UP_MOBILE_VERIFY_OLD_MOBILE = 3;
    public static final int UP_MOBILE_VERIFY_NEW_MOBILE = 4;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.tip_2)
    TextView mTip2;
    @BindView(R.id.login_account_edit)
    EditText mAccountEdit;
    @BindView(R.id.next_btn)
    Button mNextBtn;

    /**
     * Read once in onCreate, then read again by next_btn and onActivityResult. A value outside 1
     * to 4 sets no texts in onCreate, and the later methods treat it like a password mode.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw_edit_phone);
        bindHeaderView();
        ButterKnife.bind(this);

        // May be null. The password and new-number branches check for that before reading the
        // mobile.
        UserInfoEntity userInfo = AppHelper.getInstance().getUserData().getLoginUserData();

        Intent intent = getIntent();
        type = IntentExtra.getType(intent);

        if (type == FORGET_PSW || type == SETTING_PSW) {
            // The number is filled in and locked only when the stored mobile passes checkMobile;
            // otherwise the field stays editable so the user can type one.
            if (userInfo != null && MyRegExUtils.checkMobile(userInfo.getUserMobile())) {
                mAccountEdit.setText(userInfo.getUserMobile());
                mAccountEdit.setFocusable(false);
                mAccountEdit.setFocusableInTouchMode(false);
            }

            ViewUtils.visible(mTip2);
            mTip.setText("修改密码");
            mTip2.setText("请输入登录手机号进行验证");
            mNextBtn.setText("获取短信验证码");
        } else if (type == UP_MOBILE_VERIFY_OLD_MOBILE) {
            ViewUtils.gone(mTip2);
            // Always shows and locks the number already on the account, since this step verifies
            // that number.
            mAccountEdit.setText(userInfo.getUserMobile());
            mAccountEdit.setFocusable(false);
            mAccountEdit.setFocusableInTouchMode(false);
            mTip.setText("原手机号");
            mNextBtn.setText("获取短信验证码");
        } else if (type == UP_MOBILE_VERIFY_NEW_MOBILE) {
            ViewUtils.visible(mTip2);

            // The current number appears in the hint only when it passes checkMobile; otherwise
            // the label ends with no number after it.
            if (userInfo != null && MyRegExUtils.checkMobile(userInfo.getUserMobile())) {
                mTip2.setText(String.format("更换手机号后，下次可使用新手机号登录。\n当前手机号：%s", userInfo.getUserMobile()));
            } else {
                mTip2.setText("更换手机号后，下次可使用新手机号登录。 当前手机号：");
            }

            mTip.setText("输入新号码");
            mNextBtn.setText("下一步");
        }
    }

    @OnClick(R.id.next_btn)
    void next_btn() {
        boolean needCode = false;
        // Both password modes send 2; the mobile-change modes send 3 or 4, the same value as their
        // mode.
        int verifyType = 2;
        if (type == UP_MOBILE_VERIFY_OLD_MOBILE) {
            verifyType = 3;
            needCode = true;
        } else if (type == UP_MOBILE_VERIFY_NEW_MOBILE) {
            verifyType = 4;
            needCode = true;
        }

        if (needCode) {
            // Both branches pass the trimmed field text and request code 2201, so the verify
            // screen's result always returns to the 2201 branch below.
            ActivityNav.home().startEditVerifyCodeActivity(mActivity, mAccountEdit.getText().toString().trim(),
                    verifyType, 2201);
        } else {
            ActivityNav.home().startEditVerifyCodeActivityForCode(mActivity, mAccountEdit.getText().toString().trim(),
                    verifyType, 2201);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // 2116 comes from the nested new-number screen and 2200 from the set-new-password
            // screen. Success in either ends the whole flow, so RESULT_OK is passed up the chain.
            if (requestCode == 2116
                || requestCode == 2200) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (requestCode == 2201) {
                if (type == UP_MOBILE_VERIFY_OLD_MOBILE) {
                    // Opens a second instance of this activity in new-number mode; its OK result
                    // comes back here as 2116.
                    ActivityNav.home().startForgetPswEditPhoneActivity(mActivity, UP_MOBILE_VERIFY_NEW_MOBILE, 2116);
                } else if (type == UP_MOBILE_VERIFY_NEW_MOBILE) {
                    // Builds the update from the number typed in this screen, not from the stored
                    // user data.
                    UserInfoEntity userInfo = UptOrAddUsrTask.userMobile(mAccountEdit.getText().toString().trim());

                    UserWebService.getInstance().uptOrAddUsr(true, userInfo, new MyAppServerCallBack<UptOrAddUsrTask.ResJO>() {
                        @Override
                        public void onSucceed(UptOrAddUsrTask.ResJO data) {
                            mBlockDialog.dismiss();
                            // Local user data is saved only after the server accepts the change,
                            // so an error or failure leaves the stored mobile as it was.
                            AppHelper.getInstance().getUserData().saveUserData(userInfo);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(int code, String message) {
                            mBlockDialog.dismiss();
                            ToastUtils.showFailure(mActivity, message);
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            mBlockDialog.dismiss();
                            ToastUtils.showError(mActivity);
                        }
                    });
                } else {
                    // Password modes: the code returned by the verify screen is passed with the
                    // number to the set-new-password screen under 2200.
                    String verifyCode = IntentExtra.getVerifyCode(data);
                    ActivityNav.user().startSetNewPswActivityForResult(mActivity, verifyCode, mAccountEdit.getText().toString().trim(), 2200);
                }
            }
        }
    }
}
