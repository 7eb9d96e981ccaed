/*
 * Sets a new login password for a mobile number using a verification code, both taken from the
 * intent. onCreate reads mobile, code, type and isToHome, turning a missing mobile or code into an
 * empty string, and type only selects the wording of the two tips. sure validates the password,
 * shows the blocking dialog and sends the change. Success toasts and either opens home or returns
 * RESULT_OK, and every callback dismisses the dialog.
 */
package com.alretia.jidao.iov.app.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.MyRegExUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.task.UptPswTask;

public class SetOrUptLoginPswActivity extends BaseActivity {

    /**
     * Values of the type extra; each picks the tip wording in onCreate, and any other value leaves
     * the layout's own text.
     */
    public static final int SETTING_LOGIN_PSW = 1;
    public static final int UPT_PSW = 2;

    @BindView(R.id.tip_1)
    TextView mTip1;
    @BindView(R.id.tip_2)
    TextView mTip2;
    @BindView(R.id.login_password)
    EditText pswE;
    private int type;
    /**
     * True sends a successful user to the home screen; false returns RESULT_OK to the caller and
     * finishes.
     */
    private boolean isToHome;
    /**
     * Verification code sent with the new password; never null after onCreate.
     */
    private String code;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_or_upt_login_psw);
        ButterKnife.bind(this);
        bindHeaderView();

        mobile = IntentExtra.getMobile(getIntent());
        // An empty string rather than null, so uptPsw always receives a value.
        if (MyTextUtils.isEmpty(mobile)) {
            mobile = "";
        }

        code = IntentExtra.getVerifyCode(getIntent());
        if (MyTextUtils.isEmpty(code)) {
            code = "";
        }

        type = IntentExtra.getType(getIntent());
        isToHome = IntentExtra.isToHome(getIntent());

        switch (type) {

            case SETTING_LOGIN_PSW:
                mTip1.setText("设置登录密码");
                mTip2.setText("为了你的账户安全，请设置登录密码，至少8个字符，不能全是字母或数字。");
                break;
            case UPT_PSW:
                mTip1.setText("设置新密码");
                mTip2.setText("至少8个字符，不能全是字母或数字");
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged(R.id.update_password_confirm_visible)
    void confirmVisibleClick(CompoundButton buttonView, boolean isChecked) {
        changeEditTextPasswordVisible(pswE, isChecked);
    }

    /**
     * Swaps the input type between visible and masked password, then moves the cursor to the end
     * so it does not stay wherever the type change left it; a null field is ignored.
     */
    private void changeEditTextPasswordVisible(EditText editText, boolean isShow) {
        if (editText == null) {
            return;
        }
        if (isShow) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            Selection.setSelection(spannable, text.length());
        }
    }

    /**
     * A password failing checkPsw gets a toast and no request; otherwise the mobile, code and
     * password go to uptPsw together.
     */
    @OnClick(R.id.sure)
    void sure() {
        String psw = pswE.getText().toString().trim();
        if (!MyRegExUtils.checkPsw(psw)) {
            ToastUtils.show(mActivity, "密码至少8个字符，不能全是字母或数字");
            return;
        }

        mBlockDialog.show();

        UserWebService.getInstance().uptPsw(true, mobile, code, psw,
                new MyAppServerCallBack<UptPswTask.ResJO>() {
                    @Override
                    public void onSucceed(UptPswTask.ResJO data) {
                        mBlockDialog.dismiss();
                        ToastUtils.show(mActivity, "密码设置成功");
                        if (isToHome) {
                            ActivityNav.home().startHomeActivity(mActivity);
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }

                    }

                    @Override
                    public void onError(int code, String message) {
                        mBlockDialog.dismiss();
                        DialogUtils.showOneBtn(mActivity, "密码设置失败",
                                "系统发生错误，密码设置失败！", "确定", false, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        // Failures with no server message, such as network errors, get the generic
                        // error toast.
                        mBlockDialog.dismiss();
                        ToastUtils.showError(mActivity);
                    }
                }
        );
    }
}
