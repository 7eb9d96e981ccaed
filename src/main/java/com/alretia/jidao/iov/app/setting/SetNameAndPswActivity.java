/*
 * Collects a real name and, if the account has no password yet, a login password, then sends them
 * to one of three server calls chosen from intent extras. A non-empty tdCode means joining a team,
 * a company name alone means creating a team, and neither means only updating the user. onCreate
 * reads the extras into fields and sets the title and button label. commit validates the input and
 * dispatches with the same tdCode and companyName tests, so the label always matches the action.
 * Each request shows mBlockDialog first and dismisses it in every callback, then either opens home
 * or finishes with RESULT_OK, according to isToHome.
 */
package com.alretia.jidao.iov.app.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.MyRegExUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.CreateTeamTask;
import com.alretia.jidao.iov.app.webserver.task.JoinTeamTask;
import com.alretia.jidao.iov.app.webserver.task.UptOrAddUsrTask;

/**
 * State comes from the intent once in onCreate; the branching in onCreate and in commit must be
 * changed together or the button label and the request sent will disagree.
 */
public class SetNameAndPswActivity extends BaseActivity {

    @BindView(R.id.team_name)
    TextView        mTeamName;
    @BindView(R.id.real_name)
    EditText        mRealName;
    @BindView(R.id.login_password)
    EditText        mLoginPsw;
    @BindView(R.id.commit)
    Button          commit;
    @BindView(R.id.psw_layout)
    View            pswLayout;
    @BindView(R.id.tip)
    TextView        tip;

    /**
     * Team join code from the intent; when non-empty it selects the join path in both onCreate and
     * commit, ahead of any companyName test.
     */
    private String tdCode;
    /**
     * Department id, passed through unchanged to joinTeam only.
     */
    private String shareDptId;
    /**
     * Shown as the title in the join and create cases; with an empty tdCode it decides between
     * creating a team and updating the user.
     */
    private String companyName;
    /**
     * Read from the intent only in the create case, so it stays null on the other paths; only
     * createTeam uses it.
     */
    private Team   mTeam;
    /**
     * True sends a successful user to the home screen; false returns RESULT_OK to the caller and
     * finishes.
     */
    private boolean isToHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_name_and_psw);
        // Binding must happen before any annotated view below is touched, or those fields are
        // still null.
        ButterKnife.bind(this);
        bindHeaderView();

        tdCode = IntentExtra.getTDCode(getIntent());
        shareDptId = IntentExtra.getDptId(getIntent());
        companyName = IntentExtra.getCompanyName(getIntent());
        isToHome = IntentExtra.isToHome(getIntent());

        // An account that already has a password sees no password row and a tip asking only for
        // the real name; commit skips password validation under the same test.
        if (AppHelper.getInstance().getUserData().isUserSettingPsw()) {
            ViewUtils.gone(pswLayout);
            tip.setText("请完善你的真实姓名");
        }

        // Prefills the name field with the current nickname and leaves it blank when none is set.
        String userNickName = AppHelper.getInstance().getUserData().getLoginUserData().getUserNickName();

        if (MyTextUtils.isNotEmpty(userNickName)) {
            mRealName.setText(userNickName);
        }

        // Example: empty tdCode with companyName set shows the create-team label; both empty shows
        // a generic title with the in-app label; any tdCode shows the submit-application label
        // under companyName.
        if (MyTextUtils.isEmpty(tdCode)) {
            if (MyTextUtils.isNotEmpty(companyName)) {
                mTeam = IntentExtra.getTeamInfo(getIntent());
                mTeamName.setText(companyName);
                commit.setText(R.string.create_team);
            } else {
                mTeamName.setText("完善信息");
                commit.setText(R.string.in_app);
            }
        } else {
            mTeamName.setText(companyName);
            commit.setText("提交申请");
        }
    }

    /**
     * Shows or masks the password as the visibility checkbox changes.
     */
    @OnCheckedChanged(R.id.update_password_confirm_visible)
    void confirmVisibleClick(CompoundButton buttonView, boolean isChecked) {
        changeEditTextPasswordVisible(mLoginPsw, isChecked);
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
            // The masked case combines the text class with the password variation so the field is
            // treated as password text.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            Selection.setSelection(spannable, text.length());
        }
    }

    /**
     * Reads trimmed input and validates it, then picks the request with the same tests onCreate
     * used for the label. Any validation failure shows a toast and returns before a request or the
     * blocking dialog.
     */
    @OnClick(R.id.commit)
    void commit() {
        String realName = mRealName.getText().toString().trim();
        String psw = mLoginPsw.getText().toString().trim();

        if (!MyRegExUtils.checkRealName(realName)) {
            ToastUtils.show(mActivity, "真实姓名1-10个字符");
            return;
        }

        // The password is checked only when the account has none; otherwise the hidden field's
        // text is passed on unchecked.
        if (!AppHelper.getInstance().getUserData().isUserSettingPsw()) {
            if (!MyRegExUtils.checkPsw(psw)) {
                ToastUtils.show(mActivity, "密码至少8个字符，不能全是字母或数字");
                return;
            }
        }

        if (MyTextUtils.isEmpty(tdCode)) {
            if (MyTextUtils.isNotEmpty(companyName)) {
                createTeam(realName, psw);
            } else {
                uptUser(realName, psw);
            }
        } else {
            joinTeam(realName, psw);
        }
    }

    /**
     * Saves name and password in one update-user request; the blocking dialog shown here is
     * dismissed in all three callbacks, so the screen never stays locked.
     */
    private void uptUser(String realName, String psw) {
        mBlockDialog.show();
        UserInfoEntity entity = UptOrAddUsrTask.nicknamePsw(realName, psw);
        UserWebService.getInstance().uptOrAddUsr(true,
                entity, new MyAppServerCallBack<UptOrAddUsrTask.ResJO>() {
                    @Override
                    public void onSucceed(UptOrAddUsrTask.ResJO data) {
                        mBlockDialog.dismiss();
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
                        // Server-side errors show the server's own message in a toast; transport
                        // failures below get a generic error toast.
                        ToastUtils.showFailure(mActivity, message);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        mBlockDialog.dismiss();
                        ToastUtils.showError(mActivity);
                    }
                });
    }

    /**
     * Sends the join request with the code and department from the intent. Success does not leave
     * at once: a dialog reports the application as submitted and awaiting admin review, and only
     * its button navigates or finishes.
     */
    private void joinTeam(String realName, String psw) {
        mBlockDialog.show();

        UserWebService.getInstance().joinTeam(true,
                psw, tdCode, shareDptId, realName, new MyAppServerCallBack<JoinTeamTask.ResJO>() {
                    @Override
                    public void onSucceed(JoinTeamTask.ResJO data) {
                        mBlockDialog.dismiss();
                        DialogUtils.showOneBtn(mActivity, "申请已提交",
                                "正在等待管理员审核。", isToHome ? getString(R.string.in_app) : "确定", false, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (isToHome) {
                                            ActivityNav.home().startHomeActivity(mActivity);
                                        } else {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(int code, String message) {
                        mBlockDialog.dismiss();
                        DialogUtils.showOneBtn(mActivity, getString(R.string.lovely_tip),
                                message, "知道了", false, new DialogInterface.OnClickListener() {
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
                });
    }

    /**
     * Creates the team described by mTeam with the user's name and password; success navigates
     * just as uptUser does, while a server error is shown in a dialog rather than a toast.
     */
    private void createTeam(String realName, String psw) {
        mBlockDialog.show();

        UserWebService.getInstance().createTeam(true,
                psw, realName, mTeam, new MyAppServerCallBack<CreateTeamTask.ResJO>() {
                    @Override
                    public void onSucceed(CreateTeamTask.ResJO data) {
                        mBlockDialog.dismiss();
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

                        DialogUtils.showOneBtn(mActivity, getString(R.string.lovely_tip),
                                message, "知道了", false, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        mBlockDialog.dismiss();
                        ToastUtils.showError(mActivity);
                    }
                });
    }
}
