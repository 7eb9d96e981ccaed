/*
 * Checks the app's shared plumbing without clicking through screens: start-up state, the login
 * session in AppHelper, the department tree built by CarControlData, and delivery on the global
 * event bus. These are singletons held across calls, so each assertion reads the state left by the
 * steps just before it in the same test.
 */
package com.alretia.jidao.iov.app;

import android.os.Looper;

import com.alretia.jidao.iov.app.config.AppConfigs;
import com.alretia.jidao.iov.app.data.CarControlData;
import com.alretia.jidao.iov.app.event.RefreshCarListEvent;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.eventbus.EventBusManager;
import com.alretia.jidao.iov.app.util.AppSharedPreferencesUtils;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.AppCar;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FrameworkTest extends AppTestBase {

    /**
     * A screen with a single handler for the refresh event. The test reads received after a post
     * to see whether the bus reached it.
     */
    public static class EventActivity extends BaseActivity {
        Object received;

        public void onEventMainThread(RefreshCarListEvent event) {
            received = event;
        }
    }

    @Test
    public void applicationStarts() {
        // A fresh start: the Robolectric application is the app singleton and the helper's
        // context, the image loader is initialised and no user is logged in.
        assertSame(RuntimeEnvironment.getApplication(), ZoomApplication.getInstance());
        assertSame(ZoomApplication.getInstance(), AppHelper.getInstance().getContext());
        assertEquals("com.alretia.jidao.fileprovider", AppConfigs.getInstance().getTempFileProviderAuthorities());
        assertTrue(ImageLoader.getInstance().isInited());
        assertFalse(AppHelper.getInstance().existLoginUser());
    }

    @Test
    public void sessionAfterLoginAndLogout() {
        AppHelper helper = AppHelper.getInstance();
        login();

        assertTrue(helper.existLoginUser());
        assertEquals("u1", helper.getUserId());
        assertTrue(AppSharedPreferencesUtils.getToken(helper.getContext()).length() > 0);
        assertTrue(helper.getTeams().size() >= 2);
        // the user's default team, which the user manages
        assertEquals("t1", helper.getGlobalTeamId());
        assertTrue(helper.carAuth() && helper.ygAuth() && helper.deviceAuth());

        // A team managed by u2 rather than the logged-in u1 removes carAuth once it becomes the
        // global team.
        Team other = new Team();
        other.teamId = "t9";
        other.managerId = "u2";
        helper.setGlobalTeam(other);
        assertEquals("t9", helper.getGlobalTeamId());
        assertFalse(helper.carAuth());

        // logout returns true and clears the user, the token, the team list and the global team.
        assertTrue(helper.logout());
        assertFalse(helper.existLoginUser());
        assertNull(AppSharedPreferencesUtils.getToken(helper.getContext()));
        assertEquals(0, helper.getTeams().size());
        assertNull(helper.getGlobalTeam());
    }

    @Test
    public void carTreeFromAppCar() {
        // Builds a two-level tree by hand: department d1 holds car c1 and child department d2,
        // which holds car c2.
        CarInfoEntity c1 = new CarInfoEntity();
        CarInfoEntity c2 = new CarInfoEntity();
        DptItem child = new DptItem();
        child.dptId = "d2";
        child.cars = new ArrayList<>(Arrays.asList(c2));
        DptItem top = new DptItem();
        top.dptId = "d1";
        top.cars = new ArrayList<>(Arrays.asList(c1));
        top.dpts = new ArrayList<>(Arrays.asList(child));
        AppCar appCar = new AppCar();
        appCar.dpts = new ArrayList<>(Arrays.asList(top));

        CarControlData data = CarControlData.getInstance(RuntimeEnvironment.getApplication());
        // After parsing, null asks for the top level and a department id for its children or its
        // cars. The top's num is 2 because it counts c2 in the child too. getDptCar lists each
        // department, then its cars, then its children, depth-first.
        data.parseData(appCar);
        assertEquals(Arrays.asList(top), data.getDptData(null));
        assertEquals(2, top.num);
        assertEquals(Arrays.asList(child), data.getDptData("d1"));
        assertEquals(Arrays.asList(c2), data.getCarData("d2"));
        assertEquals(Arrays.asList(c1, c2), data.getCars());
        assertEquals(Arrays.<Object>asList(top, c1, child, c2), data.getDptCar(null));

        // Parsing null empties the data rather than keeping the previous tree.
        data.parseData(null);
        assertTrue(data.getCars().isEmpty());
    }

    @Test
    public void globalBusReachesActivityHandler() {
        // A screen without a handler is not registered (EventBus 2 would refuse it).
        Robolectric.buildActivity(BaseActivity.class).setup().destroy();

        // The main looper is idled after posting before the handler's field is read, and the very
        // same event object must arrive. After destroy the screen no longer receives posts, so
        // received still holds the first event.
        ActivityController<EventActivity> controller = Robolectric.buildActivity(EventActivity.class).setup();
        RefreshCarListEvent event = new RefreshCarListEvent();
        EventBusManager.global().post(event);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(event, controller.get().received);

        controller.destroy();
        EventBusManager.global().post(new RefreshCarListEvent());
        assertSame(event, controller.get().received);
    }
}
