/*
 * Validates the phone and password and calls UserWebService.login, or opens the verify-code screen
 * and, when it returns RESULT_OK, calls loginByCode with that code and the remembered mobile. Both
 * logins share one callback that opens Home on success. The agreement text gets two clickable
 * spans that open web pages, and a soft-keyboard listener scrolls the form to its end when the
 * keyboard opens.
 */
package com.alretia.jidao.iov.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.activity.HasQuestionActivity;
import com.alretia.jidao.iov.app.config.EnvConfig;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.ui.TextClickableSpan;
import com.alretia.jidao.iov.app.util.MyRegExUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;
import com.alretia.jidao.iov.app.util.SoftKeyboardStateHelper;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.LoginResult;
import com.alretia.jidao.iov.app.webserver.url.EnvUrlManager;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;

/**
 * Login with phone and password, or with an SMS code through the verify-code screen. The service
 * stores the session; this screen only checks the input and opens Home. Outside RELEASE the
 * environment line switches the backend.
 */
public class LoginByPasActivity extends BaseActivity implements SoftKeyboardStateHelper.SoftKeyboardStateListener {
    /** verifyType of the code sent for a code login (1 register, 2 password, 3/4 mobile, 7 delete). */
    public static final int VERIFY_TYPE_LOGIN = 5;
    /**
     * onActivityResult matches this request code to tell the code screen's result apart.
     */
    private static final int REQ_CODE = 2201;

    EditText mAccountEdit;
    EditText mPswEdit;
    Button mEnterBtn;
    TextView mErrorTip;
    TextView mServiceArgument;
    TextView envTxv;
    ScrollView mScrollView;
    View clear;
    View view;
    View content;
    private SoftKeyboardStateHelper softKeyboardStateHelper;
    /**
     * The mobile sent to the code screen is kept here, so the later login uses it even if the
     * account field was edited meanwhile.
     */
    private String codeMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_pas);
        // This runs after setContentView so the layout exists, and before argument, showEnv and
        // the clear listener, which all use the view fields.
        ButterKnife.bind(this);
        argument();
        showEnv();
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAccountEdit.setText("");
            }
        });
        softKeyboardStateHelper = new SoftKeyboardStateHelper(mActivity);
        softKeyboardStateHelper.addSoftKeyboardStateListener(this);
    }

    private void argument() {
        // "服务协议" is [7,11) and "隐私政策" is [12,16), as on the register screen.
        SpannableStringBuilder spannable = new SpannableStringBuilder("登录即表示同意服务协议和隐私政策");
        final String[] urls = {WebViewUrl.USER_MENT, WebViewUrl.YIN_SI_MENT};
        // Each pass marks four characters, putting the clickable span and the colour over the same
        // range; url is a separate local per pass, so each span opens its own page.
        for (int i = 0; i < urls.length; i++) {
            final String url = urls[i];
            int start = i == 0 ? 7 : 12;
            spannable.setSpan(new TextClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ActivityNav.common().startCommonWebView(mActivity, url, mPageInfo);
                }
            }, start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#3642FF")), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what delivers taps to the clickable spans, and the transparent
        // highlight hides the tap shading.
        mServiceArgument.setMovementMethod(LinkMovementMethod.getInstance());
        mServiceArgument.setText(spannable);
        mServiceArgument.setHighlightColor(Color.TRANSPARENT);
    }

    private void showEnv() {
        EnvConfig env = EnvConfig.getEnvType();
        // In RELEASE the line is gone and cannot be tapped, and changeEnvClick also returns at
        // once there.
        if (env == EnvConfig.RELEASE) {
            ViewUtils.gone(envTxv);
        } else {
            envTxv.setText("当前环境：" + env.name() + "（点击切换）");
        }
    }

    void changeEnvClick() {
        EnvConfig env = EnvConfig.getEnvType();
        if (env == EnvConfig.RELEASE) {
            return;
        }
        // Steps through the environments other than RELEASE, so the switch never hides itself.
        EnvConfig[] all = EnvConfig.values();
        EnvConfig next = env;
        do {
            // The modulo wraps the last value to the first: with 3 values, (2 + 1) % 3 = 0. If env
            // is the only value besides RELEASE, the loop comes back to env.
            next = all[(next.ordinal() + 1) % all.length];
        } while (next == EnvConfig.RELEASE);
        // The name is stored before EnvUrlManager.init and showEnv run, so both come after the new
        // choice is saved.
        SharedPreferencesUtils.putEnvConfig(mActivity, next.name());
        EnvUrlManager.init();
        showEnv();
    }

    void login() {
        String account = mAccountEdit.getText().toString().trim();
        String psw = mPswEdit.getText().toString().trim();
        // The checks stop at the first failure and show it in mErrorTip; the tip is cleared only
        // once both pass.
        if (!MyRegExUtils.checkMobile(account)) {
            mErrorTip.setText("请输入正确的手机号");
            return;
        }
        if (MyTextUtils.isEmpty(psw)) {
            mErrorTip.setText("请输入密码");
            return;
        }
        mErrorTip.setText("");
        mBlockDialog.show();
        UserWebService.getInstance().login(true, account, psw, loginCallBack());
    }

    void confirmVisibleClick(CompoundButton buttonView, boolean isChecked) {
        mPswEdit.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // This puts the cursor back at the end of the password after the input type changes.
        mPswEdit.setSelection(mPswEdit.length());
    }

    void loginByCode() {
        codeMobile = mAccountEdit.getText().toString().trim();
        // A failing check ends the call before the code screen opens.
        if (!MyRegExUtils.checkPhoneNum(codeMobile, mActivity)) {
            return;
        }
        ActivityNav.home().startEditVerifyCodeActivityForCode(mActivity, codeMobile, VERIFY_TYPE_LOGIN, REQ_CODE);
    }

    void hasQuestion() {
        startActivity(new Intent(mActivity, HasQuestionActivity.class));
    }

    void register() {
        startActivity(new Intent(mActivity, UserRegisterActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result does nothing, so closing the code screen leaves the form as
        // it was.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE) {
            mBlockDialog.show();
            // The arguments go code first, then mobile.
            UserWebService.getInstance().loginByCode(true, IntentExtra.getVerifyCode(data), codeMobile, loginCallBack());
        }
    }

    private MyAppServerCallBack<LoginResult> loginCallBack() {
        return new MyAppServerCallBack<LoginResult>() {
            @Override
            public void onSucceed(LoginResult data) {
                mBlockDialog.dismiss();
                // The static flag is set before Home opens, and finish keeps back from returning
                // to this screen.
                ZoomApplication.isLoginByCodeOrPsw = true;
                ActivityNav.home().startHomeActivity(mActivity);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                mBlockDialog.dismiss();
                // Server refusals show the server's message in the tip line, while onFailed below
                // shows a generic toast.
                mErrorTip.setText(message);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the helper from calling this finished screen.
        softKeyboardStateHelper.removeSoftKeyboardStateListener(this);
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // Scrolls to the end so the lower fields and buttons show above the keyboard.
        mScrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onSoftKeyboardClosed() {
    }
}
