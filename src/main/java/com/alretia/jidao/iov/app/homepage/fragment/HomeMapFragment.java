/*
 * Shows the home map screen: a header with the current team's name and avatar, a map driven by a
 * HomeMapController, and popups for switching team and for scan and invite actions. onViewCreated
 * reads the display style to show or hide the header, builds the map and controller, prepares the
 * team popup and fills the header. onResume (first time only), onHiddenChanged and onVisible all
 * go through refreshData, while onPause, hiding and onDestroy pause or destroy the controller.
 * changeOrg stores the department ids that checkTeamServiceCar later sends to the server, and the
 * returned status decides which dialog, if any, is kept in the shared mDialog field.
 */
package com.alretia.jidao.iov.app.homepage.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseFragment;
import com.alretia.jidao.iov.app.activity.YgCarControlActivity;
import com.alretia.jidao.iov.app.activity.adapter.ChangeTeamAdapter;
import com.alretia.jidao.iov.app.bmap.ZoomMapManager;
import com.alretia.jidao.iov.app.bmap.model.ZoomMapMarker;
import com.alretia.jidao.iov.app.homepage.HomeActivity;
import com.alretia.jidao.iov.app.statistics.EventId;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.sys.navi.ActivityNavHome;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.CheckTeamServiceCarTask;
import com.alretia.jidao.iov.app.webserver.task.TeamListTask;
import com.alretia.jidao.iov.app.webview.SizeUtils;
import com.alretia.jidao.iov.app.widget.HeaderImgView;
import com.alretia.jidao.iov.app.widget.pop.BackgroundBlurPopupWindow;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class HomeMapFragment extends BaseFragment {
    /**
     * Values of the server's xufeiStatus handled in checkTeamServiceCar: 0 dismisses a showing
     * dialog, STATUS_IS_EXPIRE shows the expiry dialog, STATUS_CARS_NOT_EQUAL shows the car-count
     * dialog, and any other value changes nothing.
     */
    public static final int STATUS_IS_EXPIRE = 1;
    public static final int STATUS_CARS_NOT_EQUAL = 2;

    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.team_right_arrow)
    View teamRightArrow;
    @BindView(R.id.icon)
    HeaderImgView mHeaderImgView;
    @BindView(R.id.function_layout)
    HomeMapDetailFunctionView mFunctionView;
    @BindView(R.id.more)
    View more;
    @BindView(R.id.header_layout)
    View mHeaderLayout;
    @BindView(R.id.img_red)
    ImageView img_red;

    private HomeMapController mHomeMapController;
    private UserInfoEntity mUserInfo;
    private BackgroundBlurPopupWindow mPopupWindow;
    private ChangeTeamAdapter mChangeTeamAdapter;
    /**
     * Lets onResume call refreshData only on the first resume; later refreshes come from
     * onHiddenChanged and onVisible.
     */
    private boolean isFirst = true;
    private ZoomMapManager mMapManager;
    private PopupWindow mMorePop;
    /**
     * Copy of the ids last given to changeOrg; it stays null until then and is passed as it is to
     * checkTeamServiceCar.
     */
    private ArrayList<String> mDptIds;
    /**
     * Set in onViewCreated so that setMsgRed ignores calls made before the red-dot view is bound.
     */
    private boolean isCreated = false;
    /**
     * At most one service-status dialog is held here; checkTeamServiceCar creates or keeps it,
     * setDialogWindow styles it, and onDestroy dismisses and clears it.
     */
    private Dialog mDialog;
    /**
     * Display style from shared preferences; 0 hides the header and places service dialogs at the
     * bottom, while any other value shows the header and places them at the top.
     */
    private int displayStyleMode = 0;

    public static HomeMapFragment newInstance() {
        return new HomeMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_map_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreated = true;
        displayStyleMode = SharedPreferencesUtils.getDisplayStyle(mActivity);
        if (displayStyleMode == 0) {
            ViewUtils.gone(mHeaderLayout);
        } else {
            ViewUtils.visible(mHeaderLayout);
        }
        intiMap();
        // The team popup is built only once, here; change_team later refreshes its adapter and
        // shows it again.
        View teamPopView = LayoutInflater.from(mActivity).inflate(R.layout.team_list_pop_window,
                null);
        ListView teamList = teamPopView.findViewById(R.id.team_list);
        ArrayList<Team> teams = AppHelper.getInstance().getTeams();
        mChangeTeamAdapter = new ChangeTeamAdapter(mActivity, teams);
        teamList.setAdapter(mChangeTeamAdapter);
        // Picking a team passes it to the host activity when that activity implements
        // ChangeTeamListener, then redraws the header, re-queries the team list so the arrow
        // matches the team count, and closes the popup.
        teamList.setOnItemClickListener((parent, v, position, id) -> {
            Team team = mChangeTeamAdapter.getItem(position);
            if (mActivity instanceof ChangeTeamListener) {
                ((ChangeTeamListener) mActivity).changeTeam(team);
            }
            userInfo();
            getTeamInfo();
            mPopupWindow.dismiss();
        });
        mPopupWindow = new BackgroundBlurPopupWindow(teamPopView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT, mActivity, true);
        mPopupWindow.setFocusable(true);
        // A background drawable is set together with focus so that the popup can be closed by a
        // touch outside it or by the back key.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        userInfo();
    }

    /**
     * Fills the header from the global team; with no team it shows a join-or-create prompt, an
     * empty avatar and hides the arrow. With a team the arrow is left unchanged, because
     * getTeamInfo decides whether it is shown.
     */
    public void userInfo() {
        Team team = AppHelper.getInstance().getGlobalTeam();
        if (team != null) {
            companyName.setText(team.teamName);
            mHeaderImgView.setContent(team.teamHeader, team.teamName, 1);
        } else {
            companyName.setText("加入/创建你的团队");
            mHeaderImgView.setEmpty();
            ViewUtils.gone(teamRightArrow);
        }
    }

    @OnClick(R.id.change_team)
    void change_team() {
        Team team = AppHelper.getInstance().getGlobalTeam();
        if (team == null) {
            ActivityNav.user().startJoinOrCreateTeamActivity(mActivity);
            return;
        }

        if (AppHelper.getInstance().getTeams().size() == 1) {
            return;
        }

        // Errors and failures are ignored, so the popup keeps the list it already had.
        UserWebService.getInstance().teamList(true,
                new MyAppServerCallBack<TeamListTask.ResJO>() {
                    @Override
                    public void onSucceed(TeamListTask.ResJO data) {
                        mChangeTeamAdapter.setData(data.teamList);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                    }

                    @Override
                    public void onFailed(Throwable t) {
                    }
                });

        // A blur radius of 0 and a scale factor of 1 give a plain dim with no blur; the colour is
        // black at about half opacity.
        mPopupWindow.setBlurRadius(0);
        mPopupWindow.setDownScaleFactor(1);
        mPopupWindow.setDarkColor(Color.parseColor("#80000000"));
        mPopupWindow.resetDarkPosition();
        // The dimmed band runs from below the header down to above the HomeActivity bottom bar,
        // when the host is a HomeActivity and that bar exists.
        mPopupWindow.darkBelow(mHeaderLayout);
        if (mActivity instanceof HomeActivity) {
            View bottomLayout = ((HomeActivity) mActivity).getBottomLayout();
            if (bottomLayout != null) {
                mPopupWindow.darkAbove(bottomLayout);
            }
        }
        mPopupWindow.showAsDropDown(mHeaderLayout);
    }

    @OnClick(R.id.more)
    void more() {
        if (mMorePop == null) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.more_pop, null);
            view.findViewById(R.id.scan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNav.common().startCaptureCodeForResult(mActivity,
                            2,
                            getString(R.string.scan_login), "scan_qr_code",
                            1001);
                }
            });
            view.findViewById(R.id.invite).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNav.user().startInvitePeopleActivity(mActivity,
                            AppHelper.getInstance().getGlobalTeamId());
                }
            });
            mMorePop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mMorePop.setOutsideTouchable(true);
            mMorePop.setBackgroundDrawable(new ColorDrawable());
            mMorePop.setFocusable(true);
        }
        mMorePop.showAsDropDown(more);
    }

    /**
     * 查看消息
     */
    @OnClick(R.id.message)
    void message() {
        ActivityNavHome.getInstance().startMessageActivity(mActivity);
    }


    /**
     * Creates the map manager in the mapFragment container with my-location turned off, then the
     * controller that links map and function view. The overview button calls setFollowStatus(true)
     * and then setMapFrameForAllScreen, and a tapped car item is forwarded to clickMarker.
     */
    private void intiMap() {
        mMapManager = ZoomMapManager.create(mActivity, this, R.id.mapFragment, false);
        mMapManager.setMyLocation(false);
        mHomeMapController = new HomeMapController(mActivity, mMapManager, mFunctionView);
        // The cached user data is read here and read again in refreshData.
        mUserInfo = AppHelper.getInstance().getUserData().getLoginUserData();
        mFunctionView.setController(mHomeMapController);
        mFunctionView.setMapTrafficBtn(mMapManager);
        mFunctionView.setFunctionCallBack(new HomeMapDetailFunctionView.FunctionCallBack() {
            @Override
            public void onOverview() {
                mHomeMapController.setFollowStatus(true);
                mHomeMapController.setMapFrameForAllScreen();
            }

            @Override
            public void unClickMarker() {
                mHomeMapController.unClickMarker();
            }
        });
        mFunctionView.setCarItemClick(new HomeMapDetailFunctionView.CarItemClick() {
            @Override
            public void onCarItemClick(ZoomMapMarker zoomMapMarker) {
                mHomeMapController.clickMarker(zoomMapMarker);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHomeMapController != null) {
            Log.e("LIU", "HomeMapFragment停止请求数据");
            mHomeMapController.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHomeMapController != null) {
            mHomeMapController.onDestroy();
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Refreshes the header, the arrow visibility and the map data in one call.
     */
    public void onVisible(){
        Log.e("LIU", "HomeMapFragment");
        userInfo();
        getTeamInfo();
        refreshData();
    }

    /**
     * The arrow is shown only when the server returns two or more teams: 1 team hides it, 3 teams
     * show it, and null data also hides it. Errors and failures leave it as it was.
     */
    private void getTeamInfo() {
        UserWebService.getInstance().teamList(true,
                new MyAppServerCallBack<TeamListTask.ResJO>() {
                    @Override
                    public void onSucceed(TeamListTask.ResJO data) {
                        if (data != null && data.teamList != null && data.teamList.size() >= 2) {
                            ViewUtils.visible(teamRightArrow);
                        } else {
                            ViewUtils.gone(teamRightArrow);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                    }

                    @Override
                    public void onFailed(Throwable t) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("LIU", "HomeMapFragment onResume");
        if (!XXPermissions.isHasPermission(mActivity, Permission.Group.LOCATION)) {
            XXPermissions.with(mActivity)
                    // 申请定位权限
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {

                        }
                    });
        }
        if (isFirst) {
            refreshData();
            isFirst = false;
        }
    }

    /**
     * Sends mDptIds to the server and acts on xufeiStatus. For statuses 1 and 2, a dialog that is
     * already showing is kept as it is, even one shown for the other status, so a new dialog is
     * created only when none is visible. onError shows the server message in a toast and onFailed
     * shows a generic error.
     */
    public void checkTeamServiceCar() {
        CarWebService.getInstance().checkTeamServiceCar(true, mDptIds, new MyAppServerCallBack<CheckTeamServiceCarTask.ResJO>() {

            @Override
            public void onSucceed(CheckTeamServiceCarTask.ResJO data) {
                if (data != null) {
                    switch (data.xufeiStatus) {
                        case 0:
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            break;
                        case STATUS_IS_EXPIRE:
                            if (mDialog != null && mDialog.isShowing()) {
                                return;
                            }
                            // The message puts in the expiry date formatted by TimeUtils; the
                            // button logs the renewal event and opens the service page.
                            mDialog = DialogUtils.showOneBtn(mActivity, "智能服务已到期", String.format("服务已于%s到期，需要续费后方可继续使用", TimeUtils.getYYYYMMDD(data.expireDate))
                                    , "去续费", false, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            EventStatisticsUtils.onEvent(EventId.CLICK_TO_XUFEI_103);
                                            ActivityNav.user().startServiceAllActivity(mActivity);
                                        }
                                    });
                            setDialogWindow();
                            break;
                        case STATUS_CARS_NOT_EQUAL:
                            if (mDialog != null && mDialog.isShowing()) {
                                return;
                            }
                            // The message puts in the purchased car count first and then the added
                            // car count.
                            mDialog = DialogUtils.showTwoBtn(mActivity, "已添加车数>已购车辆数"
                                    , String.format("已购车辆数共计%s辆，已添加车辆数%s辆，需要删除多出车辆或新增已购车辆数后方可继续使用！", data.carNumber, data.addedCarNumber)
                                    , "删除车", "去新增", false, (dialog, which) -> {
                                        // The negative button logs the add event and opens the
                                        // service page. The positive button logs the delete event
                                        // and opens the public car-control screen with request
                                        // code 2218 only when carAuth() is true; otherwise it
                                        // shows a no-permission toast.
                                        switch (which) {
                                            case Dialog.BUTTON_NEGATIVE:
                                                EventStatisticsUtils.onEvent(EventId.CLICK_TO_ADD_104);
                                                ActivityNav.user().startServiceAllActivity(mActivity);
                                                break;
                                            case Dialog.BUTTON_POSITIVE:
                                                EventStatisticsUtils.onEvent(EventId.CLICK_TO_DELETE_105);
                                                if (AppHelper.getInstance().carAuth()) {
                                                    ActivityNav.user().startYgCarControlActivityForResult(
                                                            mActivity, YgCarControlActivity.TYPE_PUBLIC,
                                                            null, 2218);
                                                } else {
                                                    ToastUtils.showFailure(mActivity, "您无车辆档案管理权限");
                                                }
                                                break;
                                        }
                                    }
                            );
                            setDialogWindow();
                            break;
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable t) {
                ToastUtils.showError(mActivity);
            }
        });
    }

    /**
     * 调整Dialog的Windows属性
     */
    private void setDialogWindow() {
        // Needs mDialog to be assigned first, so it is called only right after a dialog is
        // created.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (displayStyleMode == 0) {
            // In style 0 the height is screen height minus 135dp plus the status bar, for example
            // 2000 - 405 + 75 = 1670 px at density 3 with a 75 px status bar; the dialog sits at
            // the bottom.
            layoutParams.height = mActivity.getResources().getDisplayMetrics().heightPixels -
                    SizeUtils.dp2px(85 + 50) + ViewUtils.getStatusBarHeight(mActivity);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.verticalMargin = SizeUtils.dp2px(49);
        } else {
            // In other styles the height is screen height minus 49dp, for example 2000 - 147 =
            // 1853 px at density 3, and the dialog is anchored to the top.
            layoutParams.height = mActivity.getResources().getDisplayMetrics().heightPixels -
                    SizeUtils.dp2px(49);
            layoutParams.gravity = Gravity.TOP;
        }
        // The flags are assigned, not added, so this set replaces the window's earlier flags. It
        // lets touches outside reach the windows below, reports them as ACTION_OUTSIDE and dims
        // what is behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0.6f);
        window.setAttributes(layoutParams);
        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside dismisses the dialog; returning false leaves the event
                // unconsumed.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mDialog.dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.e("LIU", "HomeMapFragment  onHiddenChanged");
            refreshData();
        } else if (mHomeMapController != null) {
            Log.e("LIU", "HomeMapFragment停止请求数据");
            mHomeMapController.onPause();
        }
    }

    /**
     * With a global team id it resumes the controller so that map requests start; without one it
     * asks the function view for its web view with the arguments true, 1, false.
     */
    private void refreshData() {
        Log.e("LIU", "HomeMapFragment请求数据");
        mUserInfo = AppHelper.getInstance().getUserData().getLoginUserData();
        if (MyTextUtils.isNotEmpty(AppHelper.getInstance().getGlobalTeamId())) {
            // 首页
            if (mHomeMapController != null) {
                mHomeMapController.onResume();
            }
        } else {
            mFunctionView.showWebView(true, 1, false);
        }
    }

    /**
     * The comma-joined string is built only for the log. The ids are copied into mDptIds, so later
     * changes to the caller's list do not reach it, and are then passed to the controller with the
     * force flag and to the function view.
     */
    public void changeOrg(ArrayList<String> orgIds, boolean force) {
        StringBuilder ids = new StringBuilder();
        for (String dptId : orgIds) {
            ids.append(dptId).append(",");
        }
        Log.e("liu", orgIds.size() + "  " + ids.toString());
        if (mDptIds == null) {
            mDptIds = new ArrayList<>();
        }
        mDptIds.clear();
        mDptIds.addAll(orgIds);
        if (mHomeMapController != null) {
            mHomeMapController.setOrgId(orgIds, force);
        }
        if (mFunctionView != null) {
            mFunctionView.setOrg(orgIds);
        }
    }

    public void chooseCar(final String carId, final String carPlate, final boolean doGetCarLocation) {
        // The search field shows the plate at once, while the controller selects the car 500 ms
        // later through a Handler on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mHomeMapController.chooseCar(carId, doGetCarLocation);
            }
        }, 500);
        mFunctionView.showSearchFun(carPlate);
    }

    /**
     * A count above 0 shows the red dot, and 0 or a negative count hides it.
     */
    public void setMsgRed(int messageNoRead) {
        if (!isCreated) return;
        if (messageNoRead > 0) {
            ViewUtils.visible(img_red);
        } else {
            ViewUtils.gone(img_red);
        }
    }
}
