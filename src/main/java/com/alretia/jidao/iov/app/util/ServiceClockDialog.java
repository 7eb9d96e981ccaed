/*
 * Shows a full-screen prompt that the back key and outside touches cannot close, and sends each of
 * its choices to another screen. The constructor inflates the layout and wires three click
 * handlers once. show(int) then records the type and fills the views for it. The main button reads
 * that stored type when clicked, so its action follows the last show call. The logout link either
 * opens the login screen straight away or first logs out on the server and clears local login
 * data.
 */
package com.alretia.jidao.iov.app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.task.UserLogoutTask;

public class ServiceClockDialog extends Dialog {

    /**
     * Prompt types passed to show; the main button navigates for TYPE_NO_MONEY, TYPE_NO_SERVICE
     * and TYPE_NO_TEAM, and does nothing for TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_NO_MONEY = 1;
    public static final int TYPE_NO_SERVICE = 2;
    public static final int TYPE_NO_TEAM = 3;
    private final TextView titleTv;
    private final ImageView imgIv;
    private final TextView contentTv;
    private final Button btnBt;
    private final TextView changeTeamTv;
    /**
     * Last type given to show, read by the main button's click handler; it starts at 0
     * (TYPE_NORMAL), so a click before any show call does nothing.
     */
    private int mType;

    public ServiceClockDialog(Context context) {
        this(context, 0);
    }

    public ServiceClockDialog(final Context context, int theme) {
        // A theme of 0 selects the default ActionSheetDialog style; any other value is passed
        // through unchanged.
        super(context, theme == 0 ? R.style.ActionSheetDialog : theme);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);

        // Only the dialog's own buttons, or a show call with a type other than TYPE_NO_TEAM, take
        // it off screen.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.service_clock_dialog, null);
        titleTv = view.findViewById(R.id.title);
        imgIv = view.findViewById(R.id.img);
        contentTv = view.findViewById(R.id.content);
        btnBt = view.findViewById(R.id.btn);
        changeTeamTv = view.findViewById(R.id.change_team);

        btnBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The money and service cases share one destination; any other type, including
                // TYPE_NORMAL, matches no case and does nothing.
                switch (mType) {
                    case TYPE_NO_MONEY:
                    case TYPE_NO_SERVICE:
                        ActivityNav.user().startServiceAllActivity(getContext());
                        break;
                    case TYPE_NO_TEAM:
                        ActivityNav.user().startJoinOrCreateTeamActivity(getContext());
                        break;
                }
            }
        });
        changeTeamTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNav.user().startJoinYouTeamActivity(getContext(), AppHelper.getInstance().getUserData().getLoginUserData().getUserMobile(), AppHelper.getInstance().getTeams());
            }
        });
        view.findViewById(R.id.out_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no logged-in user there is no server session to end, so the login screen
                // opens at once without clearing local data.
                if (!AppHelper.getInstance().existLoginUser()) {//如果不存在
                    logout();//则直接跳转到登录界面
                    return;
                }
                // On success local data is cleared before navigating; on an error or failure only
                // a toast is shown and the dialog stays open.
                UserWebService.getInstance().logout(true, new MyAppServerCallBack<UserLogoutTask.ResJO>(){
                    @Override
                    public void onSucceed(UserLogoutTask.ResJO data) {
                        logoutOnCallback();
                    }

                    @Override
                    public void onError(int code,
                                        String message) {
                        ToastUtils.showFailure(context,
                                message);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        ToastUtils.showError(context);
                    }
                });
            }
        });

        setContentView(view);

        // Applied after setContentView so the window fills the screen in both directions.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Runs only after the server accepted the logout; if local login data cannot be cleared it
     * throws instead of opening the login screen.
     */
    private void logoutOnCallback() {
        if (!AppHelper.getInstance().logout()) {//清除本地登录信息
            throw new RuntimeException("清除本地登录信息失败");
        }

        logout();
    }

    private void logout() {
        ActivityNav.user().startLoginClearTask(getContext());
    }

    /**
     * Only TYPE_NO_TEAM fills the views and shows the dialog; every other type dismisses it, but
     * mType is still set to that type.
     */
    public void show(int type) {
        this.mType = type;
        switch (type) {
            case TYPE_NO_TEAM:
                titleTv.setText("感谢您使用记道");
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewUtils.gone(contentTv);
                btnBt.setText("加入/创建团队");
                ViewUtils.gone(changeTeamTv);
                imgIv.setImageResource(R.drawable.image_jiaruhuochuangjian);
                super.show();
                break;
            default:
                super.dismiss();
                break;
        }
    }
}
