/*
 * Shows the signed-in user's profile page (name, avatar, main team, team count, travel and task
 * totals, licence state and private-car status) and sends taps on its rows to other screens. Views
 * are bound in onCreateView, and refresh then fills them in two passes. Cached user and team data
 * are shown at once, and a getOwnInfo request later overwrites the counts and switches the car
 * panels if it succeeds. refresh runs when the view is created, each time the fragment is
 * un-hidden, and from onVisible. Click handlers record a statistics event where one is sent, then
 * open an activity or web page through ActivityNav.
 */
package com.alretia.jidao.iov.app.homepage.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseFragment;
import com.alretia.jidao.iov.app.statistics.EventId;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.sys.navi.ActivityNavCommon;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.CheckPrivateCarTask;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.alretia.jidao.iov.app.webview.data.OpenHttpUrlData;
import com.alretia.jidao.iov.app.widget.HeaderImgView;

import java.util.ArrayList;

public class MineFragment extends BaseFragment {
    @BindView(R.id.main_view)
    public View mMainView;
    @BindView(R.id.user_icon)
    HeaderImgView userIcon;
    @BindView(R.id.driver_img)
    ImageView driverImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.total_team)
    TextView totalTeam;
    @BindView(R.id.total_travel)
    TextView totalTravel;
    @BindView(R.id.total_task)
    TextView totalTask;
    /**
     * Once getOwnInfo succeeds, exactly one of no_car_pri and has_car_pri is made visible, chosen
     * by carSignStatus; both run the same click handler.
     */
    @BindView(R.id.no_car_pri)
    View no_car_pri;
    @BindView(R.id.has_car_pri)
    View has_car_pri;
    @BindView(R.id.pri_car_num)
    TextView pri_car_num;
    /**
     * Free-text entry and button: whatever is typed is opened as a web page by h5_button_clicked.
     */
    @BindView(R.id.h5_button)
    Button h5_button;
    @BindView(R.id.h5_text)
    EditText h5_text;

    public static MineFragment newInstance() {
        return new MineFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must run before any bound field is used, since onViewCreated and refresh read these
        // views straight away.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast assumes main_view's parent is a RelativeLayout; any other parent type throws
        // ClassCastException here. The margin is set before the view's first layout pass, so no
        // extra relayout call is made.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMainView.getLayoutParams();
        layoutParams.topMargin = ViewUtils.getStatusBarHeight(mActivity);
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only becoming visible triggers a reload; hiding needs no update.
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Fills the header synchronously from cached data, then asks the server for fresh totals; the
     * cached team count is shown until the response replaces it.
     */
    private void refresh() {
        UserInfoEntity localUserInfo = AppHelper.getInstance().getUserData().getLoginUserData();
        userIcon.setContent(localUserInfo.getHeadImg(), localUserInfo.getUserNickName(), 2);
        userName.setText(localUserInfo.getUserNickName());

        Team mainTeam = AppHelper.getInstance().getMainTeam();
        // Without a main team the label keeps its prefix and shows -- instead of a name.
        if (mainTeam != null) {
            companyName.setText(String.format("主团队：%s", mainTeam.teamName));
        } else {
            companyName.setText("主团队：--");
        }

        ArrayList<Team> teams = AppHelper.getInstance().getTeams();
        // A null list shows the same zero count as an empty one.
        if (teams == null) {
            totalTeam.setText("共0个");
        } else {
            totalTeam.setText(String.format("共%d个", teams.size()));
        }

        //获取个人任务数据
        UserWebService.getInstance().getOwnInfo(true, new MyAppServerCallBack<UserInfoEntity>() {
            // Does nothing when data is null, so every view keeps what the synchronous part of
            // refresh or an earlier refresh put there.
            @Override
            public void onSucceed(UserInfoEntity data) {
                if(data != null){
                    // The server's teamNum replaces the local list size set earlier, so the two
                    // counts can differ until this arrives.
                    totalTeam.setText(String.format("共%d个", data.teamNum));
                    totalTravel.setText(String.format("共%d段", data.traceNum));
                    totalTask.setText(String.format("共%d个", data.taskNum));
                    // The licence icon comes from cached user data, not from this response, and
                    // matches the test in driver_img.
                    if (AppHelper.getInstance().getUserData().hasDriverLicense()) {
                        driverImg.setImageResource(R.drawable.my_icon_yirenzhen);
                    } else {
                        driverImg.setImageResource(R.drawable.my_icon_weirenzhen);
                    }
                    if (data.carSignStatus == 0) {  //0:没有车辆，其他：有车辆
                        ViewUtils.visible(no_car_pri);
                        ViewUtils.gone(has_car_pri);
                    } else {
                        // Html.fromHtml turns the font tag into styled text; for example, a
                        // carSignTeamNum of 3 shows the 3 in orange inside the sentence.
                        pri_car_num.setText(Html.fromHtml("共 <font color=#FF9900>"+ data.carSignTeamNum +"</font> 辆车已加入企业"));
                        ViewUtils.gone(no_car_pri);
                        ViewUtils.visible(has_car_pri);
                    }
                }
            }

            // Errors and failures are ignored, so the views keep the cached values and any totals
            // shown before.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    @OnClick(R.id.user)
    void user() {
        //个人资料
        EventStatisticsUtils.onEvent(EventId.CLICK_USER_INFO_132);
        ActivityNav.user().startUserInfoActivity(mActivity);
    }

    @OnClick(R.id.setting)
    void setting() {
        ActivityNav.user().startSetting(mActivity, null);
    }

    @OnClick(R.id.my_team)
    void my_team() {
        //个人中心 里 我的团队点击事件
        EventStatisticsUtils.onEvent(EventId.CLICK_MY_TEAM_136);
        // 2234 is the request code, which tells this web view's result apart from other screens
        // started for a result.
        ActivityNav.common().startCommonWebViewForResult(mActivity, new OpenHttpUrlData(WebViewUrl.TEAM_LIST, 3), null, 2234);
    }

    @OnClick(R.id.customer_service)
    void customer_service() {
        EventStatisticsUtils.onEvent(EventId.CLICK_MINE_WODEKEFU_139);
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.MY_KE_HU, mPageInfo);
    }

    /**
     * Both car panels share this handler, so a tap acts the same whether or not a car is signed.
     */
    @OnClick({R.id.no_car_pri, R.id.has_car_pri})
    void car_pri() {
        //车辆信息的点击事件 ( 个人中心 里 我的 的车辆 )
        EventStatisticsUtils.onEvent(EventId.CLICK_PRI_CAR_135);
        CarWebService.getInstance().checkPrivateCar(true, new MyAppServerCallBack<CheckPrivateCarTask.ResJO>() {
            @Override
            public void onSucceed(CheckPrivateCarTask.ResJO data) {
                // The response body is not read; a successful check alone opens the sign list
                // page.
                ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.SIGN_LIST, mPageInfo);
            }

            @Override
            public void onError(int code, String msg) {
                // A server-side rejection shows the server's message, while a transport failure in
                // onFailed shows a generic error.
                ToastUtils.showFailure(mActivity, msg);
            }

            @Override
            public void onFailed(Throwable throwable) {
                ToastUtils.showError(mActivity);
            }
        });
    }

    @OnClick(R.id.driver_img)
    void driver_img() {
        // This is the same test refresh uses for the icon, so the icon and the action agree: view
        // the existing licence, or start recognition to add one.
        if (AppHelper.getInstance().getUserData().hasDriverLicense()) {
            //如果有行驶证，查看
            EventStatisticsUtils.onEvent(EventId.CLICK_CAR_RECOGNIZE_134);
            ActivityNav.user().startCarLicenseInfoActivity(mActivity, null, 1);
        } else {
            //否则，上传
            EventStatisticsUtils.onEvent(EventId.CLICK_CAR_RECOGNIZE_133);
            ActivityNav.car().startCarRecognizeActivityForUser(mActivity, 0, AppHelper.getInstance().getUserId(), 1, "add_type", null);
        }
    }

    @OnClick(R.id.h5_button)
    void h5_button_clicked(){
        // The text is passed exactly as typed, with no trimming, and an empty field passes an
        // empty string.
        ActivityNavCommon.getInstance().startCommonWebView(mActivity, h5_text.getText().toString(), null);
    }

    public void onVisible() {
        refresh();
    }
}
