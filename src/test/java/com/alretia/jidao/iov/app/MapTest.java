/*
 * Tests the map tab of HomeActivity and the screens it opens: car search, the department filter,
 * the warn tab and today's warnings. Each test gets Home from home(paid). Assertions read views by
 * id, markers from the AMap inside the map fragment, and activities started through Robolectric
 * shadows. A screen opened for a result is built by hand from the recorded Intent, and its result
 * is fed back to the opener with receiveResult. Expected counts come from the seed in the class
 * comment.
 */
package com.alretia.jidao.iov.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.activity.CarSearchActivity;
import com.alretia.jidao.iov.app.activity.DptCarListActivity;
import com.alretia.jidao.iov.app.activity.TodayWarnActivity;
import com.alretia.jidao.iov.app.bmap.model.ZoomMapMarker;
import com.alretia.jidao.iov.app.homepage.HomeActivity;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationInfo;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webview.CommonWebViewActivity;
import com.alretia.jidao.iov.app.widget.SearchLayout;
import com.alretia.jidao.server.StubBilling;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The map and warnings jobs, from the map tab of Home, against the seed: team t1 has cars
 * c1 (渝A12345, driving), c2 (渝B23456, department d2) and c3 with devices, c4 without, and 14
 * alarms today.
 */
public class MapTest extends AppTestBase {

    /**
     * Signs in, sets the team's paid flag on the server and only then builds Home. The flag must
     * be set before the build: the paid and unpaid tests see different dialogs from the same build
     * call. The global team id is read after login().
     */
    private HomeActivity home(boolean paid) {
        login();
        StubBilling.setTeamPaid(server, AppHelper.getInstance().getGlobalTeamId(), paid);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /**
     * The MapView is the first child of the mapFragment container; the cast throws if the layout
     * puts anything else at index 0.
     */
    private static MapView mapView(Activity home) {
        return (MapView) ((ViewGroup) home.findViewById(R.id.mapFragment)).getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A map marker's object is a ZoomMapMarker whose extra Bundle holds the car's CarLocationInfo
     * under CAR_INFO. Any marker built another way makes this throw instead of returning null.
     */
    private static String carId(Marker marker) {
        return ((CarLocationInfo) ((ZoomMapMarker) marker.getObject()).getExtraInfo()
                .getSerializable(ZoomMapMarker.CAR_INFO)).carId;
    }

    /**
     * Seed numbers: c1 to c3 have devices, so the total is 3 and there are 3 markers. c1 is
     * driving, so the driving count is 1. c4 has no device, which gives the one-car unbound
     * notice.
     */
    @Test
    public void mapShowsTheTeamsCarsAndCounters() {
        HomeActivity home = home(true);
        assertEquals("3", text(home, R.id.total));
        assertEquals("1", text(home, R.id.driving));
        assertEquals("1辆车未绑定智能硬件，去绑定", text(home, R.id.no_bind_num));
        assertEquals(3, mapView(home).getMap().getMapScreenMarkers().size());
        // A paid team may get no dialog at all, so null passes as well as a hidden dialog.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate == null || !gate.isShowing());
    }

    @Test
    public void unpaidTeamGetsTheServiceDialogs() {
        HomeActivity home = home(false);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("已添加车数>已购车辆数", title(gate));
        // The dialog's right button must start the web view screen.
        gate.findViewById(R.id.dialog_right).performClick();
        assertEquals(CommonWebViewActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the second team's service ended 30 days ago
        for (Team team : AppHelper.getInstance().getTeams()) {
            // If no team has id t2, the global team stays the first one and the title check below
            // fails.
            if ("t2".equals(team.teamId)) AppHelper.getInstance().setGlobalTeam(team);
        }
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        assertEquals("智能服务已到期", title(ShadowDialog.getLatestDialog()));
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString();
    }

    /**
     * Marker i from getMapScreenMarkers is clicked through child view i of the MapView. The test
     * relies on both lists being in the same order.
     */
    @Test
    public void tappingACarShowsItsDetail() {
        HomeActivity home = home(true);
        MapView mapView = mapView(home);
        List<Marker> shown = mapView.getMap().getMapScreenMarkers();
        for (int i = 0; i < shown.size(); i++) {
            if (carId(shown.get(i)).equals("c1")) {
                mapView.getChildAt(i).performClick();
            }
        }
        // The detail values come from the seed for c1.
        idle();
        assertEquals("渝A12345", text(home, R.id.car_license));
        assertEquals("行驶中", text(home, R.id.car_acc));
        assertEquals("92", text(home, R.id.health_score));
        assertEquals("12.4km", text(home, R.id.travel_distance));
    }

    @Test
    public void searchFocusesACar() {
        HomeActivity home = home(true);
        home.findViewById(R.id.search_ib).performClick();
        // The recorded Intent is kept and passed back to receiveResult so that Home can match the
        // result to its request.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        CarSearchActivity search = Robolectric.buildActivity(CarSearchActivity.class, request).setup().get();
        ((SearchLayout) search.findViewById(R.id.search_layout)).getEditText().setText("b23");
        ListView result = search.findViewById(R.id.result);
        // The lower-case query "b23" must still leave exactly one row, c2's plate.
        assertEquals(1, result.getAdapter().getCount());
        shadowOf(result).performItemClick(0);
        ShadowActivity done = shadowOf(search);
        shadowOf(home).receiveResult(request, done.getResultCode(), done.getResultIntent());
        // Moves the main looper on by 500 ms so that tasks Home posts with a delay after the
        // result run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idle();

        assertEquals("渝B23456", text(home, R.id.search_text));
        AMap map = mapView(home).getMap();
        assertEquals(1, map.getMapScreenMarkers().size());
        assertEquals("c2", carId(map.getMapScreenMarkers().get(0)));
        // The camera is within 0.01 degrees of c2's seeded latitude.
        assertEquals(29.60, map.getCameraPosition().target.latitude, 0.01);
        assertEquals("渝B23456", text(home, R.id.car_license));

        // Closing the search brings back all three markers. Counting them right after the click
        // shows the markers return at once, without waiting.
        home.findViewById(R.id.search_close).performClick();
        assertEquals(3, map.getMapScreenMarkers().size());
    }

    @Test
    public void departmentFilterNarrowsTheCars() {
        HomeActivity home = home(true);
        home.findViewById(R.id.tuan_dui).performClick();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        DptCarListActivity list = Robolectric.buildActivity(DptCarListActivity.class, request).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.data_list);
        // Before filtering, the list shows 8 rows for the team.
        assertEquals(8, rows.getAdapter().getItemCount());

        list.findViewById(R.id.choose_dpt).performClick();
        Intent choose = shadowOf(list).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent();
        // The chooser screen is never built: its answer is made directly as a list holding d2 and
        // returned with RESULT_OK.
        IntentExtra.setDptIdList(chosen, new ArrayList<>(Arrays.asList("d2")));
        shadowOf(list).receiveResult(choose, Activity.RESULT_OK, chosen);
        idle();
        assertEquals("已筛选", text(list, R.id.choose_txt));
        assertEquals("1", text(list, R.id.guan_lian_car_num));
        // After the filter only one car is linked, and the list drops from 8 rows to 2.
        assertEquals(2, rows.getAdapter().getItemCount());
        // the map follows the chosen department
        assertEquals("1", text(home, R.id.total));
        assertEquals("c2", carId(mapView(home).getMap().getMapScreenMarkers().get(0)));
    }

    @Test
    public void warnTabShowsANewDepartmentFromItsFirstPage() {
        // The display style is saved before Home is built, because the warn tab's list is read
        // under style 1.
        SharedPreferencesUtils.saveDisplayStyle(RuntimeEnvironment.getApplication(), 1);
        HomeActivity home = home(true);
        home.findViewById(R.id.main_tab_two).performClick();
        idle();
        ListAdapter warns = rows(home.findViewById(R.id.list));
        assertEquals(10, warns.getCount());
        // what Home posts when a department filter is chosen on the map
        EventBus.getDefault().post(new ArrayList<>(Arrays.asList("d2")));
        idle();
        // Going from 10 rows to 4 shows the list is reloaded from d2's first page rather than
        // having rows appended.
        assertEquals(4, warns.getCount());
    }

    @Test
    public void todayWarningsListTheAlarmsAndLoadTheNextPage() throws ReflectiveOperationException {
        HomeActivity home = home(true);
        home.findViewById(R.id.warn).performClick();
        TodayWarnActivity warn = Robolectric.buildActivity(TodayWarnActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        // 5 + 5 + 4 = 14 makes up the seed's alarms for today, and the first page shows 10 of
        // them.
        assertEquals("5", text(warn, R.id.high_car));
        assertEquals("5", text(warn, R.id.middle_car));
        assertEquals("4", text(warn, R.id.low_car));
        PullToRefreshListView list = warn.findViewById(R.id.list);
        ListAdapter rows = rows(list);
        assertEquals(10, rows.getCount());
        // the rows drawn on the map get a snapshot file
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Arrays.toString(warn.getFilesDir().list()).contains("map_screen_shot_"));

        // pulling from the end loads the next (last) page
        pull(list);
        idle();
        assertEquals(14, rows.getCount());
        pull(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("无更多数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * When the inner ListView has header or footer rows, its adapter is a HeaderViewListAdapter.
     * Unwrapping it keeps those rows out of the counts.
     */
    private static ListAdapter rows(PullToRefreshListView list) {
        ListAdapter rows = list.getRefreshableView().getAdapter();
        return rows instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) rows).getWrappedAdapter() : rows;
    }

    /** What the list does when it is pulled up past its end. */
    @SuppressWarnings("unchecked")
    private static void pull(PullToRefreshListView list) throws ReflectiveOperationException {
        // The refresh listener is a private field of PullToRefreshBase, read by reflection and
        // called directly. Renaming the field breaks this. A list with no listener set makes the
        // call throw.
        Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
        listener.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener<ListView>) listener.get(list)).onRefresh(list);
    }
}
