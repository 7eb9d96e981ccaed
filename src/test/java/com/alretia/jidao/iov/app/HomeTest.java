/*
 * Drives the home shell under Robolectric: the bottom tabs switching between fragments and a web
 * view, the work tab's contents per user, the mine tab's counts, the team switch popup and the
 * message button. home(style) stores a display style and logs in before HomeActivity is built,
 * since the style sets which tabs and headers exist. shown and view find tab fragments through the
 * support fragment manager rather than by view id.
 */
package com.alretia.jidao.iov.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.homepage.HomeActivity;
import com.alretia.jidao.iov.app.homepage.fragment.HomeMapFragment;
import com.alretia.jidao.iov.app.homepage.fragment.MineFragment;
import com.alretia.jidao.iov.app.homepage.fragment.WarnFragment;
import com.alretia.jidao.iov.app.homepage.fragment.WorkFragment;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.alretia.jidao.iov.app.webview.CommonWebViewActivity;
import com.alretia.jidao.server.StubBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home shell, the work and mine tabs, the team switch and the messages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /** Home after the demo login; style 1 (supervision) has the warn tab and the map header. */
    private static HomeActivity home(int style) {
        // The style is saved before login and before the activity is built, so the home screen has
        // it when it starts.
        SharedPreferencesUtils.saveDisplayStyle(RuntimeEnvironment.getApplication(), style);
        login();
        return open();
    }

    private static HomeActivity open() {
        // Builds the home screen on whatever session is current and idles before returning, so
        // data loaded on start is on screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the first fragment in the home container that is not hidden. On the fourth tab,
     * which uses a web view instead, it returns null.
     */
    private static Fragment shown(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.home_container && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Finds a tab's fragment by class whether hidden or not, so texts on tabs not in front can
     * still be read. Returns null if the tab was never added.
     */
    private static View view(HomeActivity home, Class<?> tab) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheMapAndEachTabShowsItsFragment() {
        // Style 1 opens on the map tab. The fourth tab hides every container fragment and shows
        // the web view loaded with STAR_MARKET, and the fifth tab hides that view again.
        HomeActivity home = home(1);
        View root = home.getWindow().getDecorView();
        assertTrue(shown(home) instanceof HomeMapFragment);
        click(root, R.id.main_tab_two);
        assertTrue(shown(home) instanceof WarnFragment);
        click(root, R.id.main_tab_three);
        assertTrue(shown(home) instanceof WorkFragment);
        click(root, R.id.main_tab_four);
        assertNull(shown(home));
        WebView square = home.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, square.getVisibility());
        assertEquals(WebViewUrl.STAR_MARKET, shadowOf(square).getLastLoadedUrl());
        click(root, R.id.main_tab_five);
        assertTrue(shown(home) instanceof MineFragment);
        assertEquals(View.GONE, square.getVisibility());
        click(root, R.id.main_tab_one);
        assertTrue(shown(home) instanceof HomeMapFragment);
    }

    @Test
    public void workTabListsTheWorkTableAndHidesShortcutsTheTeamMayNotUse() {
        HomeActivity home = home(0);
        View root = home.getWindow().getDecorView();
        // Style 0 hides the second tab.
        assertEquals(View.GONE, root.findViewById(R.id.main_tab_two).getVisibility());
        click(root, R.id.main_tab_three);
        ViewGroup groups = home.findViewById(R.id.item_data);
        assertEquals(2, groups.getChildCount());
        // The first group's title is the first child of its row.
        assertEquals("常用功能", ((TextView) ((ViewGroup) groups.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("山城物流", text(root, R.id.team_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.car_control).getVisibility());
        assertEquals("2", text(root, R.id.dwcc_dot));
        assertEquals(View.VISIBLE, root.findViewById(R.id.auth_layout).getVisibility());
        // Each shortcut starts a web view screen carrying the matching URL; the two arrays are
        // paired by index.
        int[] shortcuts = {R.id.wfqd, R.id.cysq, R.id.qtdb};
        String[] pages = {WebViewUrl.W_F_Q_D, WebViewUrl.C_Y_S_Q, WebViewUrl.Q_T_D_B};
        for (int i = 0; i < shortcuts.length; i++) {
            click(root, shortcuts[i]);
            assertEquals(pages[i], IntentExtra.getWebViewData(shadowOf(home).getNextStartedActivity()).url);
        }

        // A driver of the same team manages nothing.
        UserWebService.getInstance().login(true, "13800000001", "abc12345", null);
        idle();
        // Logging in as another user and building a new home screen still shows two groups, but
        // the auth and car control areas are hidden.
        root = open().getWindow().getDecorView();
        click(root, R.id.main_tab_three);
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.item_data)).getChildCount());
        assertEquals(View.GONE, root.findViewById(R.id.auth_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.car_control).getVisibility());
    }

    @Test
    public void mineTabShowsTheUsersCounts() {
        // Style 0; the mine tab shows the demo user's team, trip and task counts.
        View root = home(0).getWindow().getDecorView();
        click(root, R.id.main_tab_five);
        assertEquals("共2个", text(root, R.id.total_team));
        assertEquals("共12段", text(root, R.id.total_travel));
        assertEquals("共2个", text(root, R.id.total_task));
        assertEquals(View.VISIBLE, root.findViewById(R.id.has_car_pri).getVisibility());
    }

    @Test
    public void switchingTeamChangesTheGlobalTeamTheHeadersAndTheWorkTab() {
        // A driver of 山城物流 (paid) who has made a team of his own (not bought) and is on it.
        StubBilling.setTeamPaid(server, "t1", true);
        // Style 1 gives the map header whose company name is checked after the switch.
        SharedPreferencesUtils.saveDisplayStyle(RuntimeEnvironment.getApplication(), 1);
        UserWebService.getInstance().login(true, "13800000001", "abc12345", null);
        idle();
        Team own = new Team();
        own.teamName = "南岸快运";
        // The team is created with only a name. The second login after it puts the new team in the
        // session, so the work tab opens showing the service prompt and the control view.
        UserWebService.getInstance().createTeam(true, null, null, own, null);
        idle();
        UserWebService.getInstance().login(true, "13800000001", "abc12345", null);
        HomeActivity home = open();
        View root = home.getWindow().getDecorView();
        click(root, R.id.main_tab_three);
        assertEquals(View.VISIBLE, root.findViewById(R.id.service_to_open).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.control).getVisibility());
        click(root, R.id.main_tab_one);
        click(root, R.id.change_team);
        // The team list lives in the application's latest popup window. Picking item 0 makes t1
        // the global team.
        ListView teams = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.team_list);
        teams.performItemClick(null, 0, 0);
        idle();
        assertEquals("t1", AppHelper.getInstance().getGlobalTeamId());
        // The switch renames the team in the map fragment, the work fragment and the user area.
        // The work tab then shows the paid team's service text instead of the prompt.
        assertEquals("山城物流", text(view(home, HomeMapFragment.class), R.id.company_name));
        assertEquals("山城物流", text(view(home, WorkFragment.class), R.id.team_name));
        assertEquals("山城物流", text(root.findViewById(R.id.user), R.id.company_name));
        assertEquals(View.GONE, root.findViewById(R.id.service_to_open).getVisibility());
        assertTrue(text(root, R.id.service_info).startsWith("车队管理标准版，4车，"));
        assertEquals(View.GONE, root.findViewById(R.id.control).getVisibility());
    }

    @Test
    public void messageButtonOpensTheMessageCentre() {
        HomeActivity home = home(1);
        // Style 1 shows the red dot on the message button. Clicking it opens MESSAGE_CENTER in
        // CommonWebViewActivity.
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_red).getVisibility());
        click(home.getWindow().getDecorView(), R.id.message);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WebViewUrl.MESSAGE_CENTER, IntentExtra.getWebViewData(next).url);
    }
}
