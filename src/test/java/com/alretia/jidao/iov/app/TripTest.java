/*
 * Robolectric tests for the trip report, car warnings, the driver board, the phone-as-car flow and
 * instruction sending and templates, run against the base class's server after signing in before
 * each test. Helpers open screens through their lifecycle and idle, click views or RecyclerView
 * rows, and follow the next started intent. Expected report distances are recomputed from a table
 * of car c1's seeded trips and today's date, so the sums move with the day the test runs. Some
 * tests change the server port or the billing stub to steer what a screen loads.
 */
package com.alretia.jidao.iov.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.activity.DriverBoardActivity;
import com.alretia.jidao.iov.app.activity.FollowOnLineActivity;
import com.alretia.jidao.iov.app.activity.InstructionActivity;
import com.alretia.jidao.iov.app.activity.PhoneCarChooseCarActivity;
import com.alretia.jidao.iov.app.activity.PhoneCarTipActivity;
import com.alretia.jidao.iov.app.activity.TraceDetailActivity;
import com.alretia.jidao.iov.app.activity.TraceReportActivity;
import com.alretia.jidao.iov.app.activity.WarnListActivity;
import com.alretia.jidao.iov.app.activity.WarnPointMapActivity;
import com.alretia.jidao.iov.app.activity.ZhiLingCreateActivity;
import com.alretia.jidao.iov.app.activity.ZhiLingSettingActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.PhoneCarEnter;
import com.alretia.jidao.iov.app.webserver.url.EnvUrlManager;
import com.alretia.jidao.iov.app.webview.CommonWebViewActivity;
import com.alretia.jidao.iov.app.widget.FlowLayout;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;
import com.alretia.jidao.server.StubBilling;
import com.amap.api.maps.MapView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trips, warnings, driver board, phone as car, instructions.
 */
public class TripTest extends AppTestBase {
    /** Car c1's trips in the seed: days ago and km. */
    private static final double[][] C1_TRIPS = {{0, 12.4}, {1, 21.0}, {1, 8.6}, {3, 45.2}, {12, 33.0}, {40, 96.5}, {75, 18.3}, {400, 70.0}};

    /**
     * Signs in before each test; unlike the team tests, the result is not kept.
     */
    @Before
    public void signIn() {
        login();
    }

    /**
     * Same as the team tests: the full lifecycle, then idle so the first loads have finished.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows not laid out, so this only works for
     * rows the RecyclerView has bound.
     */
    private static void row(Activity activity, int listId, int position) {
        ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Counts the adapter's items, not the views on screen.
     */
    private static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The km of c1's trips whose day matches today's at the given length of "yyyy-MM-dd" (10 day, 7 month, 4 year, 0 all). */
    private static String km(int prefix) {
        // A trip counts when its date string starts with the first prefix characters of today's.
        // With prefix 10 only the trip 0 days back matches, giving 12.4; with prefix 7 the trips 1
        // and 3 days back count only while those days still fall in this month, so the sum varies
        // with the run day.
        String today = LocalDate.now().toString().substring(0, prefix);
        double km = 0;
        for (double[] trip : C1_TRIPS) {
            if (LocalDate.now().minusDays((long) trip[0]).toString().startsWith(today)) km += trip[1];
        }
        // One decimal, to compare against the screen's text exactly.
        return String.format("%.1f", km);
    }

    /**
     * Counts the markers currently on the map view's map.
     */
    private static int markers(Activity activity, int mapId) {
        return ((MapView) activity.findViewById(mapId)).getMap().getMapScreenMarkers().size();
    }

    @Test
    public void reportSumsTheCarsTripsPerPeriodAndATripOpensItsDetail() {
        Intent intent = intent(TraceReportActivity.class);
        IntentExtra.setCarId(intent, "c1");
        TraceReportActivity report = open(TraceReportActivity.class, intent);
        // The report opens on today's period.
        assertEquals("今日行驶", text(report, R.id.title));
        assertEquals(km(10), text(report, R.id.distance));
        // One row, matching the single trip from 0 days back.
        assertEquals(1, rows(report, R.id.trace_list_data));

        row(report, R.id.trace_list_data, 0);
        TraceDetailActivity detail = open(TraceDetailActivity.class, next(report, TraceDetailActivity.class));
        assertTrue(text(detail, R.id.info).startsWith("渝A12345"));
        // The trip's detail map carries two markers.
        assertEquals(2, markers(detail, R.id.map_view));

        click(report, R.id.month);
        assertEquals(km(7), text(report, R.id.distance));
        click(report, R.id.year);
        assertEquals(km(4), text(report, R.id.distance));
        // The total view also shows the longest trip, 96.5, the largest distance in the table.
        click(report, R.id.total);
        assertEquals("累计行驶", text(report, R.id.title));
        assertEquals(km(0), text(report, R.id.distance));
        assertEquals("96.5", text(report, R.id.total_max_distance));
    }

    @Test
    public void aCarsWarningOpensItsScreen() {
        Intent intent = intent(WarnListActivity.class);
        IntentExtra.setCarId(intent, "c1");
        IntentExtra.setCarPlate(intent, "渝A12345");
        WarnListActivity list = open(WarnListActivity.class, intent);
        ListView warns = list.findViewById(R.id.list);
        // c1 has six warnings; the first row's view is built from the adapter and clicked directly
        // instead of clicking an item of the ListView.
        assertEquals(6, warns.getAdapter().getCount());
        warns.getAdapter().getView(0, null, warns).performClick();
        WarnPointMapActivity warn = open(WarnPointMapActivity.class, next(list, WarnPointMapActivity.class));
        assertEquals(1, markers(warn, R.id.map_view));
        assertTrue(text(warn, R.id.info).startsWith("渝A12345"));
    }

    @Test
    public void driverBoardListsAndForceEndsAJob() {
        EnvUrlManager.setPort(1); // nothing listens there: the first load fails
        EnvUrlManager.init();
        // setup() makes the first load against the port that fails.
        ActivityController<DriverBoardActivity> controller = Robolectric.buildActivity(DriverBoardActivity.class, intent(DriverBoardActivity.class)).setup();
        idle();
        // Restoring the server's port and then pausing and resuming reloads the board, so the test
        // checks it recovers on resume after a failed load.
        EnvUrlManager.setPort(server.port());
        EnvUrlManager.init();
        controller.pause().resume();
        idle();
        DriverBoardActivity board = controller.get();
        assertEquals(View.VISIBLE, board.findViewById(R.id.data_layout).getVisibility());
        // The board starts with history 1 and two jobs; confirming the dialog on the first job
        // leaves one job and history 2.
        assertEquals("1", ((FullListHorizontalButton) board.findViewById(R.id.history)).getHintText());
        assertEquals(2, rows(board, R.id.list));
        row(board, R.id.list, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_right).performClick();
        idle();
        assertEquals(1, rows(board, R.id.list));
        assertEquals("2", ((FullListHorizontalButton) board.findViewById(R.id.history)).getHintText());
    }

    @Test
    public void phoneAsCarStartsOnTheChosenCarAndFollowsIt() {
        // Grants both location permissions before the flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        PhoneCarTipActivity tip = open(PhoneCarTipActivity.class, intent(PhoneCarTipActivity.class));
        click(tip, R.id.choose_car);
        PhoneCarChooseCarActivity choose = open(PhoneCarChooseCarActivity.class, next(tip, PhoneCarChooseCarActivity.class));
        ListView cars = choose.findViewById(R.id.list);
        assertEquals(1, cars.getAdapter().getCount());
        // Start stays disabled until a car is chosen from the single-car list.
        assertFalse(choose.findViewById(R.id.start_record).isEnabled());
        cars.performItemClick(null, 0, 0);
        click(choose, R.id.start_record);
        // Starting the record finishes the tip screen too.
        assertTrue(tip.isFinishing());
        // The left button of the dialog that follows leads to the follow screen, which receives
        // type 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left).performClick();
        Intent follow = next(choose, FollowOnLineActivity.class);
        assertEquals(2, IntentExtra.getType(follow));
        FollowOnLineActivity map = open(FollowOnLineActivity.class, follow);
        assertTrue(text(map, R.id.info).startsWith("手机当车行程记录中"));

        // The server's phone-car entry must name the car carried by the follow intent, with state
        // 0.
        PhoneCarEnter[] enter = new PhoneCarEnter[1];
        CarWebService.getInstance().phoneCarEnter(true, new MyAppServerCallBack<PhoneCarEnter>() {
            public void onSucceed(PhoneCarEnter data) { enter[0] = data; }
            public void onError(int code, String msg) { }
            public void onFailed(Throwable t) { }
        });
        idle();
        assertEquals(IntentExtra.getCarId(follow), enter[0].info.carId);
        assertEquals(0, enter[0].info.state);
    }

    @Test
    public void phoneCarListEmptiesWhenItsOnlyCarGetsAService() {
        // Team t1 paid; the chooser lists one car at first.
        StubBilling.setTeamPaid(server, "t1", true);
        ActivityController<PhoneCarChooseCarActivity> controller = Robolectric.buildActivity(PhoneCarChooseCarActivity.class, intent(PhoneCarChooseCarActivity.class)).setup();
        idle();
        ListView cars = controller.get().findViewById(R.id.list);
        assertEquals(1, cars.getCount());
        // Binding a service to c4 on the server, then pausing and resuming, reloads the list,
        // which no longer shows the car.
        CarWebService.getInstance().bindServiceAndDevice(true, "c4", "s3", 99, "", "", null);
        controller.pause().resume();
        idle();
        assertEquals(0, cars.getCount());
    }

    @Test
    public void anInstructionIsSentAndRefusedWhenEmpty() {
        Intent intent = intent(InstructionActivity.class);
        IntentExtra.setDid(intent, "D10001");
        IntentExtra.setContent(intent, "渝A12345");
        IntentExtra.setLong(intent, "service_end_time", 1L);
        InstructionActivity screen = open(InstructionActivity.class, intent);
        // The renewal button opens a web page.
        click(screen, R.id.to_xufei);
        next(screen, CommonWebViewActivity.class);
        click(screen, R.id.send);
        assertEquals("指令不能为空", ShadowToast.getTextOfLatestToast());
        ((FlowLayout) screen.findViewById(R.id.fl_keyword)).getChildAt(0).performClick();
        assertEquals("请注意安全驾驶", ((EditText) screen.findViewById(R.id.edit_text)).getText().toString());
        click(screen, R.id.send);
        assertEquals("指令发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTemplateIsAddedRefusedWhenEmptyAndDeleted() {
        ZhiLingSettingActivity setting = open(ZhiLingSettingActivity.class, intent(ZhiLingSettingActivity.class));
        assertEquals(2, rows(setting, R.id.recyclerview));
        click(setting, R.id.new_zhi_ling);
        Intent request = next(setting, ZhiLingCreateActivity.class);
        ZhiLingCreateActivity create = open(ZhiLingCreateActivity.class, request);
        // Saving an empty template is refused; saving text succeeds and finishes the screen.
        click(create, R.id.save);
        assertEquals("模版内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.edit_text)).setText("请在路口等候");
        click(create, R.id.save);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        // No data intent is passed; the settings list grows to three from the result alone.
        shadowOf(setting).receiveResult(request, shadowOf(create).getResultCode(), null);
        idle();
        assertEquals(3, rows(setting, R.id.recyclerview));

        // Clicking a row removes it at once, with no dialog to confirm.
        row(setting, R.id.recyclerview, 0);
        assertEquals(2, rows(setting, R.id.recyclerview));
    }
}
