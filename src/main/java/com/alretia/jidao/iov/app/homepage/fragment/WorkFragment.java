/*
 * Builds a work dashboard screen with a team header, a service status line, a row of up to five
 * entries each gated by a permission, server-supplied groups of work items, and badge counts.
 * onCreateView binds the views. onViewCreated sizes the entry row, records the title text sizes
 * for the scroll shrink effect, sets isCreate and makes the first getWorkTable call. getWorkTable
 * asks refreshUserTeam whether the team header was just (re)populated, which also runs authShow,
 * and only then fetches the work table behind the dialog taken from HomeActivity. getWorkTable and
 * setNum do nothing until isCreate is set.
 */
package com.alretia.jidao.iov.app.homepage.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseFragment;
import com.alretia.jidao.iov.app.activity.YgCarControlActivity;
import com.alretia.jidao.iov.app.config.EnvConfig;
import com.alretia.jidao.iov.app.homepage.HomeActivity;
import com.alretia.jidao.iov.app.statistics.EventId;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.team.TeamControlActivity;
import com.alretia.jidao.iov.app.ui.BlockDialog;
import com.alretia.jidao.iov.app.ui.CountIcon;
import com.alretia.jidao.iov.app.ui.workitem.WorkItemView;
import com.alretia.jidao.iov.app.util.FlavorUtils;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.result.one.WorkTable;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.FeeRedDotTask;
import com.alretia.jidao.iov.app.webserver.task.HomeMessageRedTask;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.alretia.jidao.iov.app.webview.WebUrlTestActivity;
import com.alretia.jidao.iov.app.widget.HeaderImgView;
import com.alretia.jidao.iov.app.widget.OffsetScrollView;

import java.util.ArrayList;

public class WorkFragment extends BaseFragment {

    @BindView(R.id.main_view)
    View mMainView;
    @BindView(R.id.scrollView)
    OffsetScrollView mScrollView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.small_title)
    TextView small_title;
    @BindView(R.id.service_info)
    TextView serviceInfo;
    @BindView(R.id.service_to_open)
    View serviceToOpen;
    @BindView(R.id.control)
    View control;
    @BindView(R.id.has_team)
    View hasTeam;
    @BindView(R.id.team_icon)
    HeaderImgView mTeamIcon;
    @BindView(R.id.team_name)
    TextView mTeamName;
    @BindView(R.id.team_name_layout)
    View mTeamNameLayout;
    @BindView(R.id.no_team)
    View noTeam;
    @BindView(R.id.renew_fee)
    View feeControl;
    @BindView(R.id.renew_fee_dot)
    View feeControlDot;
    @BindView(R.id.private_car_control)
    View carControlPri;
    @BindView(R.id.car_control)
    View carControl;
    @BindView(R.id.zeng_zhi)
    View zzControl;
    @BindView(R.id.yuan_gong_control)
    View ygControl;
    @BindView(R.id.auth_layout)
    View authLayout;
    @BindView(R.id.item_data)
    LinearLayout mItemData;
    @BindView(R.id.dwsp_dot)
    CountIcon dwsp_dot;
    @BindView(R.id.dbcw_dot)
    TextView dbcw_dot;
    @BindView(R.id.dwdd_dot)
    TextView dwdd_dot;
    @BindView(R.id.dwcc_dot)
    TextView dwcc_dot;
    @BindView(R.id.cysq_dot)
    CountIcon cysq_dot;
    @BindView(R.id.qtdb_dot)
    CountIcon qtdb_dot;

    /**
     * Scroll offset in pixels over which the title shrinks, so offset 250 gives percent 0.5.
     * Offsets at or beyond it are ignored, leaving the title at the last size applied.
     */
    float maxY = 500;

    private BlockDialog mBlockDialog;
    /**
     * Set only at the end of onViewCreated's sizing work, so getWorkTable and setNum cannot touch
     * unbound views or a null mBlockDialog before then.
     */
    private boolean isCreate = false;

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        // Must run before any bound field is used, and it also wires the @OnClick methods below to
        // their views.
        ButterKnife.bind(this, view);
        return view;
     }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the top by the status bar height so the content starts below the status bar.
        mMainView.setPadding(0, ViewUtils.getStatusBarHeight(mActivity), 0, 0);
        // In the YoloKa flavor the fee entry is hidden; authShow repeats this because it resets
        // that entry's visibility from the permission.
        if (FlavorUtils.isYoloKa()) {
            ViewUtils.gone(feeControl);
        }

        int windowWidth = ViewUtils.getWindowWidth(mActivity);
        LinearLayout.LayoutParams ygParams = (LinearLayout.LayoutParams) ygControl.getLayoutParams();
        LinearLayout.LayoutParams carParams = (LinearLayout.LayoutParams) carControl.getLayoutParams();
        LinearLayout.LayoutParams carPriParams = (LinearLayout.LayoutParams) carControlPri.getLayoutParams();
        LinearLayout.LayoutParams feeParams = (LinearLayout.LayoutParams) feeControl.getLayoutParams();
        LinearLayout.LayoutParams zzParams = (LinearLayout.LayoutParams) zzControl.getLayoutParams();

        if (windowWidth != 0) {
            // Splits the window width less a 20dp margin into five equal columns, so all five
            // entries fit one row. For example, a 1080px window with dip2px returning 60 gives
            // (1080 - 60) / 5 = 204px each.
            int itemWidth = (windowWidth - ViewUtils.dip2px(mActivity, 20)) / 5;
            ygParams.width = itemWidth;
            carParams.width = itemWidth;
            carPriParams.width = itemWidth;
            feeParams.width = itemWidth;
            zzParams.width = itemWidth;
        } else {
            // Fallback when no window width is reported: weight 1 on each entry lets the row share
            // its space equally instead.
            ygParams.weight = 1;
            carParams.weight = 1;
            carPriParams.weight = 1;
            feeParams.weight = 1;
            zzParams.weight = 1;
        }

        // The params are re-applied with setLayoutParams so the changed widths or weights take
        // effect.
        ygControl.setLayoutParams(ygParams);
        carControl.setLayoutParams(carParams);
        carControlPri.setLayoutParams(carPriParams);
        feeControl.setLayoutParams(feeParams);
        zzControl.setLayoutParams(zzParams);

        isCreate = true;

        // The cast requires the host to be HomeActivity; the blocking dialog is shared with that
        // activity, not created here.
        mBlockDialog = ((HomeActivity) mActivity).getBlockDialog();
        // Both sizes come from getTextSize in pixels, matching the COMPLEX_UNIT_PX unit used in
        // zoom; they are the start and end of the shrink range.
        textSize = title.getTextSize();
        smallTextSize = small_title.getTextSize();
        // Both scroll directions map the current offset to the same fraction of maxY, so the title
        // size depends only on position, not direction.
        mScrollView.setOnScrollListener(new OffsetScrollView.OnScrollListener() {
            @Override
            public void onScrollDown(int l) {
                if (l < maxY) {
                    float percent = l / maxY;
                    zoom(percent);
                }
            }

            @Override
            public void onScrollUp(int to) {
                if (to < maxY) {
                    float percent = to / maxY;
                    zoom(percent);
                }
            }
        });

        getWorkTable(false);
    }

    float textSize;
    float smallTextSize;

    /**
     * Interpolates linearly from the large size at percent 0 to the small size at percent 1. With
     * textSize 60px and smallTextSize 40px, percent 0.5 gives 60 - 20 * 0.5 = 50px.
     */
    private void zoom(float percent) {
        float textScale = textSize - (textSize - smallTextSize) * percent;
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textScale);
    }

    /**
     * Passes false, so the work table is fetched again only if refreshUserTeam reports the team
     * header as newly shown.
     */
    public void onVisible() {
        getWorkTable(false);
        Log.e("LIU", "WorkFragment");
    }

    /**
     * Records that the team header has been populated, so that later calls which do not change
     * teams neither rebuild it nor refetch the work table.
     */
    private boolean showHasTeam = false;

    /**
     * Returns true when the header was just filled for a present team: always when isChangeTeam is
     * set, otherwise only on the first call since the last no-team state. Tracing a fresh fragment
     * with a team: a call with false returns true, a second call with false returns false, and a
     * call with true returns true again. Without a team the header switches to the join/create
     * prompt and the method returns false.
     */
    public boolean refreshUserTeam(boolean isChangeTeam) {
        Team team = AppHelper.getInstance().getGlobalTeam();

        if (team != null) {
            if (isChangeTeam) {
                ViewUtils.visible(hasTeam);
                ViewUtils.gone(noTeam);
                mTeamIcon.setContent(team.teamHeader, team.teamName, 1);
                mTeamName.setText(team.teamName);
                mTeamNameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the team info web page with the team id appended to the base URL.
                        ActivityNav.common().startCommonWebView(mActivity,  WebViewUrl.TEAM_INFO + team.teamId, mPageInfo);
                    }
                });
                authShow();
                return true;
            } else {
                if (!showHasTeam) {
                    showHasTeam = true;
                    ViewUtils.visible(hasTeam);
                    ViewUtils.gone(noTeam);
                    mTeamIcon.setContent(team.teamHeader, team.teamName, 1);
                    mTeamName.setText(team.teamName);
                    mTeamNameLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNav.common().startCommonWebView(mActivity,  WebViewUrl.TEAM_INFO + team.teamId, mPageInfo);
                        }
                    });
                    authShow();
                    return true;
                }
            }
        } else {
            // Clearing the flag makes the next call that finds a team rebuild the header and
            // trigger a fetch.
            showHasTeam = false;
            ViewUtils.gone(hasTeam);
            ViewUtils.visible(noTeam);
            mTeamName.setText("加入/创建你的团队");
            mTeamNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNav.user().startJoinOrCreateTeamActivity(mActivity);
                }
            });
        }
        return false;
    }

    /**
     * Updates the service line and manage entry from the logged-in user, then shows each of the
     * five entries by its own AppHelper permission. It hides the whole entry area when none of
     * those permissions is granted, and asks for the fee red dot only when device permission is
     * held.
     */
    private void authShow() {
        UserInfoEntity loginUserData = AppHelper.getInstance().getUserData().getLoginUserData();
        if (loginUserData != null) {
            // The status line needs both an expiry time and a non-empty service name; it shows the
            // service name, car count and expiry date, and otherwise the open-service prompt is
            // shown instead.
            if (loginUserData.getServiceExpTime() != null && MyTextUtils.isNotEmpty(loginUserData.getServiceName())) {
                serviceInfo.setText(String.format("%s，%d车，%s到期 >", loginUserData.getServiceName(), loginUserData.getCarNumber(), TimeUtils.getYYYYMMDD(loginUserData.getServiceExpTime())));
                ViewUtils.gone(serviceToOpen);
                ViewUtils.visible(serviceInfo);
            } else {
                ViewUtils.visible(serviceToOpen);
                ViewUtils.gone(serviceInfo);
            }

            control.setVisibility(loginUserData.hasManageEnter() ? View.VISIBLE : View.GONE);
        }

        ygControl.setVisibility(AppHelper.getInstance().ygAuth() ? View.VISIBLE : View.GONE);
        carControl.setVisibility(AppHelper.getInstance().carAuth() ? View.VISIBLE : View.GONE);
        carControlPri.setVisibility(AppHelper.getInstance().carPrivateAuth() ? View.VISIBLE : View.GONE);
        feeControl.setVisibility(AppHelper.getInstance().deviceAuth() ? View.VISIBLE : View.GONE);
        // The flavor check runs after the deviceAuth result so it overrides it.
        if (FlavorUtils.isYoloKa()) {
            ViewUtils.gone(feeControl);
        }
        zzControl.setVisibility(AppHelper.getInstance().zengZhiAuth() ? View.VISIBLE : View.GONE);

        if (!AppHelper.getInstance().ygAuth() &&
                !AppHelper.getInstance().carAuth() &&
                !AppHelper.getInstance().carPrivateAuth() &&
                !AppHelper.getInstance().deviceAuth() &&
                !AppHelper.getInstance().zengZhiAuth()) {
            ViewUtils.gone(authLayout);
        } else {
            ViewUtils.visible(authLayout);
        }

        if (AppHelper.getInstance().deviceAuth()) {
            // The dot is shown only when alarmFlag is 1; any other value, a null payload, an error
            // or a failure hides it.
            UserWebService.getInstance().feeRedDot(true, new MyAppServerCallBack<FeeRedDotTask.ResJO>() {
                @Override
                public void onSucceed(FeeRedDotTask.ResJO data) {
                    if (data != null) {
                        if (data.alarmFlag == 1) {
                            ViewUtils.visible(feeControlDot);
                        } else {
                            ViewUtils.gone(feeControlDot);
                        }
                    } else {
                        ViewUtils.gone(feeControlDot);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    ViewUtils.gone(feeControlDot);
                }

                @Override
                public void onFailed(Throwable throwable) {
                    ViewUtils.gone(feeControlDot);
                }
            });
        }
    }

    /**
     * Returns early before views exist or when refreshUserTeam reports nothing new. Otherwise it
     * shows the blocking dialog when the fragment is not hidden and requests the work table.
     */
    public void getWorkTable(boolean isChangeTeam) {
        if (!isCreate) {
            return;
        }
        if (refreshUserTeam(isChangeTeam)) {
            if (!isHidden()) {
                // The dialog is shown only for a visible fragment, but every callback below
                // dismisses it regardless.
                mBlockDialog.show();
            }
            UserWebService.getInstance().workTable(true, new MyAppServerCallBack<ArrayList<WorkTable>>() {
                @Override
                public void onSucceed(ArrayList<WorkTable> data) {
                    // Old groups are cleared first so repeated fetches replace rather than append;
                    // a null or empty list leaves the area empty.
                    mItemData.removeAllViews();
                    if (data != null && !data.isEmpty()) {
                        for (WorkTable table : data) {
                            // One WorkItemView per returned group, added in the order the server
                            // sent them.
                            WorkItemView workItemView = new WorkItemView(mActivity, table.groupName, table.items);
                            mItemData.addView(workItemView);
                        }
                    }
                    mBlockDialog.dismiss();
                }

                @Override
                public void onError(int code, String message) {
                    mBlockDialog.dismiss();
                    // onError shows the server's message, while onFailed below shows a generic
                    // error toast.
                    ToastUtils.showFailure(mActivity, message);
                }

                @Override
                public void onFailed(Throwable throwable) {
                    mBlockDialog.dismiss();
                    ToastUtils.showError(mActivity);
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.e("LIU", "WorkFragment  onHiddenChanged");
        }
    }

    /**
     * Both service entries open the same purchase screen with the same argument 2224 and differ
     * only in the statistics event recorded.
     */
    @OnClick(R.id.service_info)
    void service_info() {
        EventStatisticsUtils.onEvent(EventId.CLICK_WORK_TO_XUFEI_SERVICE_102);
        ActivityNav.user().startServiceBuyActivity(mActivity, 2224);
    }

    @OnClick(R.id.service_to_open)
    void service_to_open() {
        EventStatisticsUtils.onEvent(EventId.CLICK_WORK_TO_OPEN_SERVICE_101);
        ActivityNav.user().startServiceBuyActivity(mActivity, 2224);
    }

    @OnClick(R.id.yuan_gong_control)
    void ygControl() {
        // The employee entry passes 2217, and the public and private car entries both pass 2218,
        // differing only by the TYPE_PUBLIC or TYPE_PRIVATE argument.
        ActivityNav.user().startYgControlActivityForResult(mActivity, null, 2217);
    }

    @OnClick(R.id.car_control)
    void carControl() {
        ActivityNav.user().startYgCarControlActivityForResult(mActivity, YgCarControlActivity.TYPE_PUBLIC, null, 2218);
    }

    @OnClick(R.id.private_car_control)
    void carControlPri() {
        ActivityNav.user().startYgCarControlActivityForResult(mActivity, YgCarControlActivity.TYPE_PRIVATE, null, 2218);
    }

    @OnClick(R.id.renew_fee)
    void renewFee() {
        ActivityNav.user().startServiceAllActivity(mActivity);
    }

    @OnClick(R.id.zeng_zhi)
    void zeng_zhi() {
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.ZENG_ZHI, null);
    }

    @OnClick(R.id.no_team)
    void noTeam() {
        ActivityNav.user().startJoinOrCreateTeamActivity(mActivity);
    }

    /**
     * Tapping the title opens the web URL test screen in every environment except RELEASE.
     */
    @OnClick(R.id.title)
    void h5Test() {
        if (EnvConfig.getEnvType() != EnvConfig.RELEASE) {
            startActivity(new Intent(mActivity, WebUrlTestActivity.class));
        }
    }

    @OnClick(R.id.control)
    void control() {
        // Opens team management for the team currently held globally by AppHelper.
        TeamControlActivity.startActivity(mActivity, AppHelper.getInstance().getGlobalTeamId());
    }

    @OnClick(R.id.dwsp)
    void dwsp() {
        EventStatisticsUtils.onEvent(EventId.CLICK_WORK_DWSP_015);
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.D_W_S_P, null);
    }

    @OnClick(R.id.dwcc)
    void dwcc() {
        EventStatisticsUtils.onEvent(EventId.CLICK_WORK_DWCC_017);
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.D_W_C_C, null);
    }

    @OnClick(R.id.dwdd)
    void dwdd() {
        EventStatisticsUtils.onEvent(EventId.CLICK_WORK_DWDD_019);
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.D_W_D_D, null);
    }

    @OnClick(R.id.dbcw)
    void dbcw() {
        EventStatisticsUtils.onEvent(EventId.CLICK_WORK_DBCW_021);
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.D_B_C_W, null);
    }

    @OnClick(R.id.wfqd)
    void wfqd() {
        EventStatisticsUtils.onEvent(EventId.CLICK_WORK_WFQD_027);
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.W_F_Q_D, null);
    }

    @OnClick(R.id.cysq)
    void cysq() {
        EventStatisticsUtils.onEvent(EventId.CLICK_WORK_CYSQ_023);
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.C_Y_S_Q, null);
    }

    @OnClick(R.id.qtdb)
    void qtdb() {
        EventStatisticsUtils.onEvent(EventId.CLICK_WORK_QTDB_025);
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.Q_T_D_B, null);
    }

    @OnClick(R.id.cswd)
    void cswd() {
    }

    @OnClick(R.id.copy)
    void copy() {
        // Copies the URL string resource as plain text to the system clipboard and confirms with a
        // toast.
        String copyurl = getResources().getString(R.string.login_yolo_weburl);
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(copyurl);
        ToastUtils.show(mActivity, "已复制");
    }

    /**
     * Ignored before views exist, and data must be non-null. The first four counts go straight to
     * setText, while the last two are converted with String.valueOf before display.
     */
    public void setNum(HomeMessageRedTask.ResJO data) {
        if (!isCreate) {
            return;
        }
        dwsp_dot.setText(data.needApplyNum);
        dbcw_dot.setText(data.needCarHandNum);
        dwdd_dot.setText(data.needDispatchNum);
        dwcc_dot.setText(data.needOutNum);
        cysq_dot.setText(String.valueOf(data.userApplyNum));
        qtdb_dot.setText(String.valueOf(data.otherNum));
    }

}
