/*
 * Robolectric tests that drive the team hub, team info, team deletion, department, employee and
 * car-archive screens against the server the base class exposes as server, signing in before each
 * test. Each test builds a screen through its lifecycle, clicks views by id, takes the intent the
 * screen started, and opens the next screen from that intent, calling idle() after every step so
 * queued loads and callbacks have finished. Results between screens are handed back by hand: the
 * started screen's result code and intent are fed to the starter's receiveResult. Server state is
 * read back through UserWebService calls whose callbacks fill local holders.
 */
package com.alretia.jidao.iov.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.activity.AddOrSetDptActivity;
import com.alretia.jidao.iov.app.activity.CarAddActivity;
import com.alretia.jidao.iov.app.activity.DptChooseActivity;
import com.alretia.jidao.iov.app.activity.DptControlActivity;
import com.alretia.jidao.iov.app.activity.PeopleUserInfoActivity;
import com.alretia.jidao.iov.app.activity.SelectCityActivity;
import com.alretia.jidao.iov.app.activity.YgCarControlActivity;
import com.alretia.jidao.iov.app.activity.YgControlActivity;
import com.alretia.jidao.iov.app.activity.adapter.PeopleAdapter;
import com.alretia.jidao.iov.app.activity.adapter.TitleBar;
import com.alretia.jidao.iov.app.homepage.HomeActivity;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.team.DeleteTeamActivity;
import com.alretia.jidao.iov.app.team.DeleteTeamSureActivity;
import com.alretia.jidao.iov.app.team.IconActivity;
import com.alretia.jidao.iov.app.team.TeamControlActivity;
import com.alretia.jidao.iov.app.team.TeamInfoControlActivity;
import com.alretia.jidao.iov.app.team.TradeActivity;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;
import com.alretia.jidao.iov.app.webserver.result.one.LoginResult;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.DptListTask;
import com.alretia.jidao.iov.app.webview.CommonWebViewActivity;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;
import com.alretia.jidao.iov.app.widget.SearchLayout;
import com.alretia.jidao.server.StubBilling;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Team and organisation: team hub, team info, delete team, departments, employees,
 * car archive.
 */
public class TeamTest extends AppTestBase {
    /**
     * Sign-in result kept for the car-archive test, which takes team t2 from its team list.
     */
    private LoginResult session;

    /**
     * Runs before every test, so each one starts signed in with a fresh session.
     */
    @Before
    public void signIn() {
        session = login();
    }

    /**
     * setup() takes the screen through create, start and resume, and idle() then lets its first
     * server loads and callbacks complete before any assertion reads the views.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * For screens that need no extras: the intent names only the screen's class.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Idles after the click so that handlers which post work or call the server have completed
     * when this returns.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Consumes the next intent the activity started from its shadow's queue and fails unless it
     * targets the expected class; if nothing was started the intent is null and the call fails
     * there.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks a row of the screen's list and hands the screen's result back to the one that started it. */
    private static void pick(Activity from, Intent request, Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        list.performItemClick(null, position, position);
        idle();
        // The result code and data are read after the row's click handler has set them, then
        // delivered to the starter as if the system returned them.
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The info screens show chosen values as the hint of this row widget, so assertions read the
     * hint rather than a text view.
     */
    private static String hint(Activity activity, int id) {
        return ((FullListHorizontalButton) activity.findViewById(id)).getHintText();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The right (BUTTON_NEGATIVE) button of the latest two-button dialog; returns its label. */
    private static String dialogRight() {
        // Only the latest dialog is examined, so the caller must have just caused the dialog it
        // means to answer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView right = dialog.findViewById(R.id.dialog_right);
        String label = right.getText().toString();
        right.performClick();
        idle();
        return label;
    }

    /**
     * The one-slot array lets the anonymous callback store the team, and idle() lets the call
     * finish before it is read. Errors and failures are ignored, so the method returns null when
     * the server does not return the team, which the delete test relies on.
     */
    private static Team team(String teamId) {
        Team[] out = new Team[1];
        UserWebService.getInstance().teamInfo(true, teamId, new MyAppServerCallBack<Team>() {
            public void onSucceed(Team data) { out[0] = data; }
            public void onError(int code, String msg) { }
            public void onFailed(Throwable t) { }
        });
        idle();
        return out[0];
    }

    /**
     * Lists the sub-departments of dptId as "id:name" strings in the server's order; the tests
     * pass an empty id for the top level. An error or failure leaves the list empty.
     */
    private static ArrayList<String> dpts(String dptId) {
        ArrayList<String> names = new ArrayList<>();
        UserWebService.getInstance().dptList(true, dptId, "", new MyAppServerCallBack<DptListTask.ResJO>() {
            public void onSucceed(DptListTask.ResJO data) { for (DptItem d : data.dptList) names.add(d.dptId + ":" + d.dptName); }
            public void onError(int code, String msg) { }
            public void onFailed(Throwable t) { }
        });
        idle();
        return names;
    }

    /**
     * Every hub test opens the hub for team t1, passed under the "teamId" extra.
     */
    private static Intent hub() {
        return new Intent(RuntimeEnvironment.getApplication(), TeamControlActivity.class).putExtra("teamId", "t1");
    }

    @Test
    public void teamHubShowsTheServersTeam() {
        // The hub loads t1 from the server, and the team info row passes the whole Team object on
        // as the serializable "team" extra.
        TeamControlActivity hub = open(TeamControlActivity.class, hub());
        assertEquals("山城物流", text(hub, R.id.team_name));
        assertTrue(text(hub, R.id.team_manager).contains("13800000000"));
        click(hub, R.id.team_info);
        assertEquals("TD2024", ((Team) next(hub, TeamInfoControlActivity.class).getSerializableExtra("team")).teamCode);
    }

    @Test
    public void teamInfoSavesOnlyWithEveryRequiredField() {
        // Starts from the hub so the info screen gets the same Team extra the hub sends.
        TeamControlActivity hub = open(TeamControlActivity.class, hub());
        click(hub, R.id.team_info);
        Intent request = next(hub, TeamInfoControlActivity.class);
        TeamInfoControlActivity info = open(TeamInfoControlActivity.class, request);
        assertEquals("1-10辆", hint(info, R.id.car_area));
        // Saving the untouched seed is refused with the avatar message.
        click(info, R.id.save);
        assertEquals("请完善头像信息", toast());

        // Each picker except the vehicle range is its own screen whose result is handed back with
        // pick: row 0 of the icon list, row 0 of the city list and row 2 of the trade list.
        click(info, R.id.user_avatar_layout);
        Intent icon = next(info, IconActivity.class);
        pick(info, icon, open(IconActivity.class, icon), R.id.choose_list, 0);
        click(info, R.id.team_area);
        Intent city = next(info, SelectCityActivity.class);
        pick(info, city, open(SelectCityActivity.class, city), R.id.choose_list, 0);
        assertEquals("北京市", hint(info, R.id.team_area));
        click(info, R.id.team_hy);
        Intent trade = next(info, TradeActivity.class);
        pick(info, trade, open(TradeActivity.class, trade), R.id.choose_list, 2);
        assertEquals("工程建设", hint(info, R.id.team_hy));
        // The vehicle range is picked from a list inside a dialog, so no result needs handing
        // back; position 2 is the third option.
        click(info, R.id.car_area);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(null, 2, 2);
        assertEquals("51-100辆", hint(info, R.id.car_area));

        // each required field missing in turn: nothing is sent
        Team seed = (Team) request.getSerializableExtra("team");
        // Each pass copies the seed through a Gson round trip so its edits touch neither the seed
        // nor the next pass, sets an avatar so that check passes, then blanks one required field:
        // the name, or the area, trade or range id set to zero.
        for (int missing = 0; missing < 4; missing++) {
            Team t = new Gson().fromJson(new Gson().toJson(seed), Team.class);
            t.teamHeader = "x.png";
            if (missing == 0) t.teamName = "";
            if (missing == 1) t.teamAreaId = 0;
            if (missing == 2) t.districId = 0;
            if (missing == 3) t.carsRange = 0;
            // A fresh info screen is opened with the altered team replacing the original extra.
            click(open(TeamInfoControlActivity.class, new Intent(request).putExtra("team", t)), R.id.save);
            assertEquals("请完善必填信息", toast());
        }
        // The refused saves left the server's trade name at its seeded value.
        assertEquals("物流运输", team("t1").districName);

        // The first screen still holds every picked value, so its save succeeds and finishes it.
        click(info, R.id.save);
        assertEquals("保存成功", toast());
        assertTrue(info.isFinishing());
        Team saved = team("t1");
        // The stored values are the picks: the icon's file name, area id 110100 from the first
        // city row, the third trade row's name, and range 3 from the third range option.
        assertTrue(saved.teamHeader.endsWith("team_1.png"));
        assertEquals(110100, saved.teamAreaId);
        assertEquals("工程建设", saved.districName);
        assertEquals(3, saved.carsRange);
    }

    @Test
    public void deleteTeamWithTheSmsCode() {
        TeamControlActivity hub = open(TeamControlActivity.class, hub());
        click(hub, R.id.delete_team);
        DeleteTeamActivity warn = open(DeleteTeamActivity.class, next(hub, DeleteTeamActivity.class));
        click(warn, R.id.delete);
        DeleteTeamSureActivity sure = open(DeleteTeamSureActivity.class, next(warn, DeleteTeamSureActivity.class));
        assertTrue(text(sure, R.id.tip).contains("13800000000"));
        // Requesting a code disables the button.
        click(sure, R.id.get_code);
        assertFalse(sure.findViewById(R.id.get_code).isEnabled());
        EditText code = sure.findViewById(R.id.code_edit);
        // A wrong code is refused and the team still exists on the server.
        code.setText("wrong");
        click(sure, R.id.delete);
        assertEquals("验证码错误", toast());
        assertEquals("山城物流", team("t1").teamName);

        // The server records the last code it sent per phone number, so the test can type the real
        // one.
        code.setText(server.lastSmsCode("13800000000"));
        click(sure, R.id.delete);
        // A successful delete navigates to home; opening it lets home reload the teams.
        HomeActivity home = open(HomeActivity.class, next(sure, HomeActivity.class));
        assertNull(team("t1"));
        // Home drops the deleted team for the one left.
        assertEquals("t2", AppHelper.getInstance().getGlobalTeamId());
        // The company name shown in home's user area comes from the remaining team, t2.
        assertEquals("江北租车", ((TextView) home.findViewById(R.id.user).findViewById(R.id.company_name)).getText().toString());
    }

    @Test
    public void departmentsAreAddedRenamedMovedAndDeleted() {
        DptControlActivity root = open(DptControlActivity.class);
        // The root department page lists the two seeded top-level departments.
        assertEquals(2, ((ListView) root.findViewById(R.id.dpt_list)).getAdapter().getCount());
        click(root, R.id.add_child);
        AddOrSetDptActivity add = open(AddOrSetDptActivity.class, next(root, AddOrSetDptActivity.class));
        ((FullListHorizontalButton) add.findViewById(R.id.dpt_name)).mEdit.setText("运输三部");
        click(add, R.id.save);
        // The add screen reports TYPE_ADD in its result intent; the new department comes third at
        // top level, after the two seeded ones.
        assertEquals(AddOrSetDptActivity.TYPE_ADD, IntentExtra.getType(shadowOf(add).getResultIntent()));
        String added = dpts("").get(2);
        assertTrue(added.endsWith(":运输三部"));

        // rename d2 from its own page
        Intent page = new Intent(RuntimeEnvironment.getApplication(), DptControlActivity.class);
        // The title bar list is the path from team t1 down to the page's department, so this page
        // shows d2.
        IntentExtra.setTitleBarList(page, new ArrayList<>(Arrays.asList(new TitleBar("t1", "山城物流"), new TitleBar("d2", "运输二部"))));
        DptControlActivity d2 = open(DptControlActivity.class, page);
        click(d2, R.id.dpt_setting);
        Intent request = next(d2, AddOrSetDptActivity.class);
        AddOrSetDptActivity set = open(AddOrSetDptActivity.class, request);
        ((FullListHorizontalButton) set.findViewById(R.id.dpt_name)).mEdit.setText("调度部");
        click(set, R.id.save);
        // The new name reaches the page only through the result, which the test delivers with
        // RESULT_OK.
        shadowOf(d2).receiveResult(request, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        assertEquals("调度部", text(d2, R.id.header_title));

        // move d2 under d1 through the department chooser: the page closes
        click(d2, R.id.dpt_setting);
        request = next(d2, AddOrSetDptActivity.class);
        set = open(AddOrSetDptActivity.class, request);
        // The parent field opens the department chooser; row 0 is selected and the header's right
        // title confirms the choice.
        click(set, R.id.up_dpt);
        Intent choose = next(set, DptChooseActivity.class);
        DptChooseActivity chooser = open(DptChooseActivity.class, choose);
        ((ListView) chooser.findViewById(R.id.dpt_list)).performItemClick(null, 0, 0);
        idle();
        click(chooser, R.id.header_right_title);
        // The chooser's result fills the parent hint on the settings screen.
        shadowOf(set).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("运输一部", hint(set, R.id.up_dpt));
        click(set, R.id.save);
        shadowOf(d2).receiveResult(request, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        // After a move the page closes itself, and the server lists d2 under d1 with its new name.
        assertTrue(d2.isFinishing());
        assertTrue(dpts("d1").contains("d2:调度部"));

        // an empty department goes at once; d1 (sub-departments, members, a car) only when forced
        AddOrSetDptActivity del = open(AddOrSetDptActivity.class, setIntent(root, added.split(":")[0], "运输三部"));
        click(del, R.id.delete);
        // The new department is empty, so one confirmation deletes it and the screen returns
        // TYPE_DELETE.
        assertEquals("删除", dialogRight());
        assertEquals(AddOrSetDptActivity.TYPE_DELETE, IntentExtra.getType(shadowOf(del).getResultIntent()));
        del = open(AddOrSetDptActivity.class, setIntent(root, "d1", "运输一部"));
        click(del, R.id.delete);
        // For d1 the first confirmation yields no result; a second dialog then offers the forced
        // delete, which returns TYPE_DELETE.
        dialogRight();
        assertNull(shadowOf(del).getResultIntent());
        assertEquals("强制删除", dialogRight());
        assertEquals(AddOrSetDptActivity.TYPE_DELETE, IntentExtra.getType(shadowOf(del).getResultIntent()));
        // With the new department and d1, now holding d2, gone, the top level is empty.
        assertEquals(new ArrayList<>(), dpts(""));
    }

    /**
     * Starts the settings screen for the given department through the same navigator call the
     * screens use and returns the intent it started; the remaining arguments are fixed for every
     * call.
     */
    private static Intent setIntent(Activity from, String dptId, String name) {
        ActivityNav.user().startSetDptActivity(from, 2, "t1", "山城物流", dptId, name, 2232);
        return next(from, AddOrSetDptActivity.class);
    }

    @Test
    public void employeesAreListedPerDepartmentAndSearched() {
        YgControlActivity top = open(YgControlActivity.class);
        ListView dptList = top.findViewById(R.id.dpt_list), people = top.findViewById(R.id.people_list);
        // The top page lists two departments and one person directly under the team.
        assertEquals(2, dptList.getAdapter().getCount());
        assertEquals(1, people.getAdapter().getCount());
        // Tapping a department opens another instance of the same screen for it.
        dptList.performItemClick(null, 0, 0);
        YgControlActivity d1 = open(YgControlActivity.class, next(top, YgControlActivity.class));
        assertEquals("运输一部", text(d1, R.id.header_title));
        assertEquals("张师傅", PeopleAdapter.getName((UserInfoEntity) ((ListView) d1.findViewById(R.id.people_list)).getAdapter().getItem(0)));

        ((SearchLayout) top.findViewById(R.id.search_view)).getEditText().setText("王");
        // Setting the search text alone triggers the filter; after idle one person matches, and
        // clicking that row opens their profile.
        idle();
        assertEquals(1, people.getAdapter().getCount());
        people.performItemClick(null, 0, 0);
        PeopleUserInfoActivity member = open(PeopleUserInfoActivity.class, next(top, PeopleUserInfoActivity.class));
        assertEquals("王司机", hint(member, R.id.info_name));
        assertEquals("冷链组", hint(member, R.id.info_dpt));
    }

    @Test
    public void organisationScreensOpenWithNoTeamLoaded() {
        AppHelper.getInstance().setGlobalTeam(null);
        assertEquals(View.GONE, open(DptControlActivity.class).findViewById(R.id.dpt_setting).getVisibility());
        open(YgControlActivity.class);
        click(cars(YgCarControlActivity.TYPE_PUBLIC), R.id.add_car);
    }

    /**
     * Opens the car archive in the given mode, written as the intent's type.
     */
    private static YgCarControlActivity cars(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YgCarControlActivity.class);
        IntentExtra.setType(intent, type);
        return open(YgCarControlActivity.class, intent);
    }

    /**
     * Reads the car count straight after setting the text, with no idle in between.
     */
    private static int search(Activity page, String text) {
        ((SearchLayout) page.findViewById(R.id.search_view)).getEditText().setText(text);
        return ((ListView) page.findViewById(R.id.car_list)).getAdapter().getCount();
    }

    @Test
    public void carArchiveListsSearchesAndChecksBilling() {
        YgCarControlActivity company = cars(YgCarControlActivity.TYPE_PUBLIC);
        AdapterView<?> dptList = company.findViewById(R.id.dpt_list);
        // The first department row opens a nested archive page listing two rows of its own.
        dptList.performItemClick(null, 0, 0);
        YgCarControlActivity teamPage = open(YgCarControlActivity.class, next(company, YgCarControlActivity.class));
        assertEquals(2, ((ListView) teamPage.findViewById(R.id.dpt_list)).getAdapter().getCount());
        // Search narrows by plate prefix: three cars match the first character and two the longer
        // prefix, while the private archive holds one match.
        assertEquals(3, search(company, "渝"));
        assertEquals(2, search(company, "渝A"));
        YgCarControlActivity signed = cars(YgCarControlActivity.TYPE_PRIVATE);
        assertEquals(1, search(signed, "渝"));
        assertEquals("渝C56789", ((CarInfoEntity) ((ListView) signed.findViewById(R.id.car_list)).getAdapter().getItem(0)).getLisence());

        // Each press of add car depends on the team's billing state: unpaid shows a dialog whose
        // right button opens a web page, and paid opens the add screen.
        click(company, R.id.add_car);
        assertEquals("去购买", dialogRight());
        next(company, CommonWebViewActivity.class);
        // Marks team t1 as paid in the server's billing stub.
        StubBilling.setTeamPaid(server, "t1", true);
        click(company, R.id.add_car);
        next(company, CarAddActivity.class);
        CarInfoEntity car = new CarInfoEntity();
        car.setLisence("渝A00001");
        // Adds a car directly through the service with no callback; the next press then shows a
        // dialog with a different right label.
        CarWebService.getInstance().addOrUptCar(true, car, null);
        idle();
        click(company, R.id.add_car);
        assertEquals("去新增", dialogRight());
        // Switching the global team to t2 from the login result makes the dialog show a third
        // label.
        for (Team t : session.teamList) if ("t2".equals(t.teamId)) AppHelper.getInstance().setGlobalTeam(t);
        click(company, R.id.add_car);
        assertEquals("去续费", dialogRight());
    }
}
