/*
 * Hosts the home screen: a drawer with the user, team and account entries, and a five-tab bar
 * whose selection swaps fragments in one container, the fourth tab being a web view instead.
 * onCreate builds the tab fragments, selects the start tab and reconciles the stored teams with
 * the server, and onResume reloads the drawer and unread badges. Team changes, department filters
 * and results of screens started from here all end in direct calls on the map and work fragments.
 * mCurrent tracks the shown fragment, so each switch hides that one and shows or adds the next.
 */
package com.alretia.jidao.iov.app.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.event.ChooseDptCarEvent;
import com.alretia.jidao.iov.app.homepage.fragment.ChangeTeamListener;
import com.alretia.jidao.iov.app.homepage.fragment.HomeMapFragment;
import com.alretia.jidao.iov.app.homepage.fragment.MineFragment;
import com.alretia.jidao.iov.app.homepage.fragment.WarnFragment;
import com.alretia.jidao.iov.app.homepage.fragment.WorkFragment;
import com.alretia.jidao.iov.app.setting.AboutActivity;
import com.alretia.jidao.iov.app.setting.AccountSecurityActivity;
import com.alretia.jidao.iov.app.statistics.EventId;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.ui.MainTab;
import com.alretia.jidao.iov.app.ui.MainTabBar;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.HomeMessageRedTask;
import com.alretia.jidao.iov.app.webserver.task.TeamListTask;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.alretia.jidao.iov.app.webview.data.OpenHttpUrlData;
import com.alretia.jidao.iov.app.widget.HeaderImgView;
import com.alretia.jidao.iov.app.widget.MyWebView;

import org.greenrobot.eventbus.EventBus;

/**
 * The home shell: a drawer with the user's entries and five tabs (map, warnings, work, the H5
 * square, mine) sharing one container, shown and hidden. It also takes the results of the screens
 * its fragments start.
 */
public class HomeActivity extends BaseActivity implements ChangeTeamListener {
    private static final int TAB_MAP = 0;
    /**
     * Index of the null slot in mTabs, which showTab turns into the web view.
     */
    private static final int TAB_SQUARE = 3;
    /**
     * Statistics event of each tab, in tab order.
     */
    private static final int[] TAB_EVENTS = {
            EventId.CLICK_APP_MAIN_MENU_MONITOR_003, EventId.CLICK_APP_MAIN_MENU_WARN_037,
            EventId.CLICK_APP_MAIN_MENU_WORK_002, EventId.CLICK_APP_MAIN_MENU_HOME_001,
            EventId.CLICK_APP_MAIN_MENU_MINE_004};

    DrawerLayout mDrawerLayout;
    MainTabBar mTabBar;
    HeaderImgView userIcon;
    TextView userName;
    TextView companyName;
    MainTab tab1;
    MainTab tab2;
    MainTab tab3;
    MainTab tab4;
    MainTab tab5;
    View mKeFuView;
    View mKeFuLine;
    View bottomLayout;
    MyWebView mWebView;

    private HomeMapFragment mapFragment;
    private WorkFragment workFragment;
    private MineFragment mineFragment;
    /**
     * The fragment of each tab; null for the square, which is the web view.
     */
    private Fragment[] mTabs;
    /**
     * The fragment shown now; null before the first switch and while the square is shown, in which
     * case the next switch has nothing to hide.
     */
    private Fragment mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Bound before any fragment view exists: the fragments reuse some of these ids.
        ButterKnife.bind(this);
        mapFragment = HomeMapFragment.newInstance();
        workFragment = WorkFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        // The order must match TAB_EVENTS and the tab bar, because showTab indexes both arrays
        // with one tab index. The map, work and mine fragments are also kept in fields, because
        // other methods call them directly.
        mTabs = new Fragment[]{mapFragment, WarnFragment.newInstance(), workFragment, null, mineFragment};
        // The standard style has no warn tab: its map shows a warn button instead.
        if (SharedPreferencesUtils.getDisplayStyle(mActivity) == 0) {
            ViewUtils.gone(tab2);
        }
        mTabBar.setOnTabSelectListener(this::showTab);
        // Starts on the square when the launching intent asks for it, otherwise on the map.
        mTabBar.select(IntentExtra.isToSquare(getIntent()) ? TAB_SQUARE : TAB_MAP);
        // A message id in the launching intent opens the message screen on top of the home screen.
        if (IntentExtra.getMessageId(getIntent()) != null) {
            ActivityNav.home().startMessageActivity(mActivity);
        }
        refreshTeams();
    }

    /**
     * The stored teams may be stale (a team deleted or left): a team no longer among the user's
     * gives way to the first one left, or to the no-team state.
     */
    private void refreshTeams() {
        // The team id is read before and after saveTeams, and changeTeam runs only when saving
        // moved the global team. Null data leaves the stored teams untouched; errors and failures
        // change nothing.
        UserWebService.getInstance().teamList(true, new MyAppServerCallBack<TeamListTask.ResJO>() {
            @Override
            public void onSucceed(TeamListTask.ResJO data) {
                if (data == null || data.teamList == null) return;
                String old = AppHelper.getInstance().getGlobalTeamId();
                AppHelper.getInstance().saveTeams(data.teamList);
                if (!TextUtils.equals(old, AppHelper.getInstance().getGlobalTeamId())) {
                    changeTeam(AppHelper.getInstance().getGlobalTeam());
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This instance gets a new intent without going through onCreate again, so only the square
        // flag is acted on here.
        if (IntentExtra.isToSquare(intent)) {
            toSquare();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the drawer's user and team and both badges are
        // reloaded each time.
        showUser();
        requestRed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing here means the drawer is shut when the user comes back.
        mDrawerLayout.closeDrawers();
    }

    private void showTab(int index) {
        // The statistics event is picked by the same index as the fragment, so TAB_EVENTS needs
        // one entry per tab.
        EventStatisticsUtils.onEvent(TAB_EVENTS[index]);
        Fragment target = mTabs[index];
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only the previous tab is hidden. Fragments stay added once added, so their views and
        // state survive switches.
        if (mCurrent != null) {
            ft.hide(mCurrent);
        }
        if (target != null) {
            if (target.isAdded()) {
                ft.show(target);
            } else {
                ft.add(R.id.home_container, target);
            }
        }
        // commitNow applies the transaction before returning, so the fragment is already shown
        // when the calls below reach it.
        ft.commitNow();
        mCurrent = target;
        if (target == null) {
            ViewUtils.visible(mWebView);
            // A null URL means the square was never loaded; later visits keep whatever page is
            // open.
            if (mWebView.getUrl() == null) {
                mWebView.loadUrl(WebViewUrl.STAR_MARKET);
            }
        } else {
            ViewUtils.gone(mWebView);
        }
        // Entering the map rechecks the team's service car, and entering work reloads the badges.
        if (target == mapFragment) {
            mapFragment.checkTeamServiceCar();
        } else if (target == workFragment) {
            requestRed();
        }
    }

    /**
     * Reloads the shown tab.
     */
    private void refresh() {
        // The warn and square tabs have no branch, so a refresh while they are shown reloads
        // nothing.
        if (mCurrent == mapFragment) {
            mapFragment.onVisible();
            mapFragment.checkTeamServiceCar();
        } else if (mCurrent == workFragment) {
            workFragment.onVisible();
        } else if (mCurrent == mineFragment) {
            mineFragment.onVisible();
        }
    }

    private void showUser() {
        UserInfoEntity user = AppHelper.getInstance().getUserData().getLoginUserData();
        if (user != null) {
            userIcon.setContent(user.getHeadImg(), user.getUserNickName(), 2);
            userName.setText(user.getUserNickName());
        }
        Team team = AppHelper.getInstance().getGlobalTeam();
        // Without a global team, the drawer shows the join-or-create prompt where the company name
        // would be.
        companyName.setText(team != null ? team.teamName : "加入/创建你的团队");
    }

    /**
     * The unread counts: the work tab's to-do badges and the map's message dot.
     */
    private void requestRed() {
        // Counts are asked for the current global team. Null data leaves both badges as they were,
        // and errors and failures are ignored.
        UserWebService.getInstance().homeMessageRed(true, AppHelper.getInstance().getGlobalTeamId(),
                new MyAppServerCallBack<HomeMessageRedTask.ResJO>() {
                    @Override
                    public void onSucceed(HomeMessageRedTask.ResJO data) {
                        if (data != null) {
                            workFragment.setNum(data);
                            mapFragment.setMsgRed(data.mainNoReadNum);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                    }
                });
    }

    /**
     * The square tab, the H5 store.
     */
    public void toSquare() {
        // Switching through the tab bar, as onCreate does, keeps a single path into showTab.
        mTabBar.select(TAB_SQUARE);
    }

    public View getBottomLayout() {
        return bottomLayout;
    }

    @Override
    public void changeTeam(Team team) {
        // The global team is set before any reload, so every request below reads the new team id.
        AppHelper.getInstance().setGlobalTeam(team);
        showUser();
        mapFragment.onVisible();
        requestRed();
        // The work tab draws the service line and the team hub from the stored user: reload it for
        // this team first.
        UserWebService.getInstance().getOwnInfo(true, new MyAppServerCallBack<UserInfoEntity>() {
            @Override
            public void onSucceed(UserInfoEntity data) {
                // The work table is reloaded only after the user info succeeds; on error or
                // failure it keeps the previous team's data.
                workFragment.getWorkTable(true);
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }

    /**
     * A department filter chosen on the map: the map and the warn tab follow it.
     */
    public void onEventMainThread(ChooseDptCarEvent event) {
        // With force true the map reloads even when the same departments are chosen again. The id
        // list itself is then posted as an EventBus event for its other subscribers.
        mapFragment.changeOrg(event.dptIds, true);
        EventBus.getDefault().post(event.dptIds);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 2212 and 2214 return a chosen car, which the map opens in search mode after a
        // reload; a cancelled or data-less result does nothing.
        if (requestCode == 2212 || requestCode == 2214) {
            if (resultCode == RESULT_OK && data != null) {
                mapFragment.chooseCar(IntentExtra.getCarId(data), IntentExtra.getCarPlate(data), true);
            }
        } else if (requestCode == 1001) {
            // Request 1001 returns scanned content, which is used as the PC login code.
            if (resultCode == RESULT_OK && data != null) {
                pcLogin(IntentExtra.getContent(data));
            }
        } else {
            // Any other request, including 2234 from my_team, reloads the shown tab whatever its
            // result code.
            refresh();
        }
    }

    /**
     * Signs the PC in with the scanned login code.
     */
    private void pcLogin(String code) {
        // The blocking dialog is dismissed in each of the three callbacks, so it is released
        // whatever the outcome.
        mBlockDialog.show();
        UserWebService.getInstance().pcLogin(true, code, new MyAppServerCallBack<Object>() {
            @Override
            public void onSucceed(Object data) {
                mBlockDialog.dismiss();
                ToastUtils.showSuccess(mActivity, "电脑端登录成功");
            }

            @Override
            public void onError(int code, String msg) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, msg);
            }

            @Override
            public void onFailed(Throwable throwable) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    void left_menu() {
        // Opens the drawer from its start edge.
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    void user() {
        ActivityNav.user().startUserInfoActivity(mActivity);
    }

    void account_security() {
        startActivity(new Intent(mActivity, AccountSecurityActivity.class));
    }

    void setting() {
        ActivityNav.user().startSetting(mActivity, null);
    }

    void about() {
        startActivity(new Intent(mActivity, AboutActivity.class));
    }

    void my_team() {
        // Opens the team list page for a result under request code 2234, which onActivityResult
        // handles with a refresh of the shown tab.
        ActivityNav.common().startCommonWebViewForResult(mActivity, new OpenHttpUrlData(WebViewUrl.TEAM_LIST, 3), null, 2234);
    }

    void customer_service() {
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.MY_KE_HU, mPageInfo);
    }
}
