/*
 * Exercises the device and service screens under Robolectric against the stub server. It covers
 * binding a device to a car, plan choice, the manual capture screen, device info and unbinding,
 * and the no-team service dialog. Most tests fetch a car with car(), change its device type on
 * that copy, put it in an intent and open a screen, so the screen follows that type. After a save
 * they fetch the car again to see what the server stored. Clicks here are followed by idle() where
 * the test next reads server state or a dialog.
 */
package com.alretia.jidao.iov.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.activity.AdasBindActivity;
import com.alretia.jidao.iov.app.activity.CaptureCodeActivity;
import com.alretia.jidao.iov.app.activity.CarBindServiceActivity;
import com.alretia.jidao.iov.app.activity.CarDeviceEditActivity;
import com.alretia.jidao.iov.app.activity.CarDeviceInfoActivity;
import com.alretia.jidao.iov.app.activity.ServiceCarInfoActivity;
import com.alretia.jidao.iov.app.activity.ServiceDeviceChooseActivity;
import com.alretia.jidao.iov.app.activity.ServiceListActivity;
import com.alretia.jidao.iov.app.activity.YunYanBindActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.AppSharedPreferencesUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ServiceClockDialog;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.PhoneCarStartTask;
import com.alretia.jidao.server.StubBilling;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Devices: binding, the phone-car bind error, service plans, the capture screen, the service dialog. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest extends AppTestBase {

    /**
     * Marks team t1 as paid and logs in before each test.
     */
    @Before
    public void signIn() {
        StubBilling.setTeamPaid(server, "t1", true);
        login();
    }

    /**
     * The same synchronous fetch as in the car tests: the callback's car lands in a one-element
     * array, and null is returned when no success arrives.
     */
    private static CarInfoEntity car(String carId) {
        CarInfoEntity[] out = new CarInfoEntity[1];
        CarWebService.getInstance().getCarInfo(true, carId, new MyAppServerCallBack<CarInfoEntity>() {
            public void onSucceed(CarInfoEntity data) { out[0] = data; }
            public void onError(int code, String msg) { }
            public void onFailed(Throwable t) { }
        });
        idle();
        return out[0];
    }

    /**
     * Sets the text directly without key events. The cast fails if the view is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void bindErrorEndsPhoneCarUseThenBinds() {
        // Puts c4 into phone-car use with a null callback, since only the server-side effect
        // matters. Its device type is then set to 2 on the fetched copy before the bind screen
        // opens.
        CarWebService.getInstance().phoneCarStart(true, "c4", 0, 0, (MyAppServerCallBack<PhoneCarStartTask.ResJO>) null);
        idle();
        CarInfoEntity c4 = car("c4");
        c4.setDeviceType(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YunYanBindActivity.class);
        IntentExtra.setCarInfoEntity(intent, c4);
        YunYanBindActivity screen = Robolectric.buildActivity(YunYanBindActivity.class, intent).setup().get();
        idle();
        type(screen, R.id.car_device_id, "D20002");
        screen.findViewById(R.id.save).performClick();
        idle();
        // 683: the dialog's right button ends phone-car use, then the bind is retried
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        idle();
        // After the dialog, the screen finishes with RESULT_OK and the server stores the typed
        // device id on c4.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("D20002", car("c4").getDin());
    }

    @Test
    public void captureScreenReturnsDeviceInModeOneAndTextInModeTwo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureCodeActivity.class);
        // With type 1, the capture screen returns the typed device id and serial as two separate
        // extras.
        IntentExtra.setType(intent, 1);
        CaptureCodeActivity one = Robolectric.buildActivity(CaptureCodeActivity.class, intent).setup().get();
        type(one, R.id.content, "D10002");
        type(one, R.id.device_sn, "SN10002");
        one.findViewById(R.id.save).performClick();
        Intent result = shadowOf(one).getResultIntent();
        assertEquals("D10002", IntentExtra.getDeviceId(result));
        assertEquals("SN10002", IntentExtra.getDeviceSn(result));

        // The same intent is reused with type 2. Saving with the field empty sets no result
        // intent; once text is typed, it comes back as content.
        IntentExtra.setType(intent, 2);
        CaptureCodeActivity two = Robolectric.buildActivity(CaptureCodeActivity.class, intent).setup().get();
        two.findViewById(R.id.save).performClick();
        assertEquals(null, shadowOf(two).getResultIntent());
        type(two, R.id.content, "c4");
        two.findViewById(R.id.save).performClick();
        assertEquals("c4", IntentExtra.getContent(shadowOf(two).getResultIntent()));
    }

    @Test
    public void servicePlanIsChosenAndItsDeviceLeadsToItsBindScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarBindServiceActivity.class);
        IntentExtra.setCarInfoEntity(intent, car("c4"));
        CarBindServiceActivity screen = Robolectric.buildActivity(CarBindServiceActivity.class, intent).setup().get();
        // The plan list is started from the bind-service screen. The plan at position 1 is picked
        // there and its result is handed back, which sets the plan name shown.
        screen.findViewById(R.id.service).performClick();
        Intent request = shadowOf(screen).getNextStartedActivity();
        ServiceListActivity list = Robolectric.buildActivity(ServiceListActivity.class, request).setup().get();
        idle();
        ListView plans = list.findViewById(R.id.list);
        plans.performItemClick(null, 1, 1);
        shadowOf(screen).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("视频安全服务", ((TextView) screen.findViewById(R.id.service_name)).getText().toString());
        ListView devices = screen.findViewById(R.id.list);
        // Picking the first device of that plan and pressing next starts the bind screen, with the
        // car now carrying plan s2.
        devices.performItemClick(null, 0, 0);
        screen.findViewById(R.id.next).performClick();
        Intent bind = shadowOf(screen).getNextStartedActivity();
        assertEquals(YunYanBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("s2", IntentExtra.getCarInfoEntity(bind).getServiceId());
        // then a plan with no devices: the device chosen before is dropped and the plan is bound
        idle();
        // The plan list is opened again. request must be the new intent, or receiveResult would
        // not match it to the screen's request.
        screen.findViewById(R.id.service).performClick();
        request = shadowOf(screen).getNextStartedActivity();
        list = Robolectric.buildActivity(ServiceListActivity.class, request).setup().get();
        idle();
        ((ListView) list.findViewById(R.id.list)).performItemClick(null, 2, 2);
        shadowOf(screen).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // With no device chosen, next binds the plan on the server directly, and car() then reads
        // it back as s3.
        screen.findViewById(R.id.next).performClick();
        idle();
        assertEquals("s3", car("c4").getServiceId());
    }

    @Test
    public void deviceInfoShowsTheDeviceAndUnbindsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDeviceInfoActivity.class);
        // c1 arrives with device D10001. Confirming delete returns RESULT_OK and leaves c1 with a
        // null or empty device id.
        IntentExtra.setCarInfoEntity(intent, car("c1"));
        CarDeviceInfoActivity screen = Robolectric.buildActivity(CarDeviceInfoActivity.class, intent).setup().get();
        assertEquals("D10001", ((TextView) screen.findViewById(R.id.device_id)).getText().toString());
        screen.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        CarInfoEntity c1 = car("c1");
        assertTrue(c1.getDin() == null || c1.getDin().isEmpty());
    }

    private static <T extends Activity> T bindScreen(Class<T> screen, String carId, int type) {
        // type is set only on the fetched copy before it goes in the intent. The screen is
        // returned right after setup(), so callers idle when they need startup work finished.
        CarInfoEntity car = car(carId);
        car.setDeviceType(type);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        IntentExtra.setCarInfoEntity(intent, car);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void adasAndColdChainDevicesBindToTheCar() {
        // The ADAS screen with type 3 and the edit screen with type 4 each bind a device and
        // serial to c4. Afterwards the server reports the car with the device and type of the
        // second bind.
        AdasBindActivity adas = bindScreen(AdasBindActivity.class, "c4", 3);
        type(adas, R.id.car_device_id, "D30002");
        type(adas, R.id.car_device_sn, "SN30002");
        adas.findViewById(R.id.save).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(adas).getResultCode());
        assertEquals(3, car("c4").getDeviceType());

        CarDeviceEditActivity edit = bindScreen(CarDeviceEditActivity.class, "c4", 4);
        type(edit, R.id.car_device_id, "D40001");
        type(edit, R.id.car_device_sn, "SN40001");
        edit.findViewById(R.id.save).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        CarInfoEntity c4 = car("c4");
        assertEquals("D40001", c4.getDin());
        assertEquals(4, c4.getDeviceType());
    }

    @Test
    public void serviceScreenChangesTheDeviceThroughTheChooser() {
        // Binds c1 to plan s1 through the service call with no callback, so the service screen has
        // a plan to show.
        CarWebService.getInstance().bindServiceAndDevice(true, "c1", "s1", 99, "", "", null);
        idle();
        ServiceCarInfoActivity screen = bindScreen(ServiceCarInfoActivity.class, "c1", 1);
        idle();
        assertEquals("智能定位服务", ((TextView) screen.findViewById(R.id.service_name)).getText().toString());
        // Expected end date is today plus 365 days from the local clock, so the check depends on
        // the day the test runs.
        assertEquals("到期时间：" + LocalDate.now().plusDays(365),
                ((TextView) screen.findViewById(R.id.service_end_date)).getText().toString());
        assertEquals("D10001", ((TextView) screen.findViewById(R.id.device_id)).getText().toString());
        // Changing the device asks first. Confirming unbinds c1, leaving its device id null, and
        // starts the device chooser, which the test builds from that started intent.
        screen.findViewById(R.id.device_change).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        idle();
        assertEquals(null, car("c1").getDin());
        ServiceDeviceChooseActivity choose = Robolectric.buildActivity(ServiceDeviceChooseActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ((ListView) choose.findViewById(R.id.list)).performItemClick(null, 1, 1);
        choose.findViewById(R.id.next).performClick();
        Intent bind = shadowOf(choose).getNextStartedActivity();
        assertEquals(CarDeviceEditActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(4, IntentExtra.getCarInfoEntity(bind).getDeviceType());
    }

    @Test
    public void serviceDialogLogsOut() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The no-team dialog is shown on a bare Activity. Its logout button starts
        // LoginByPasActivity and clears the stored token.
        ServiceClockDialog dialog = new ServiceClockDialog(host);
        dialog.show(ServiceClockDialog.TYPE_NO_TEAM);
        assertEquals("加入/创建团队", ((TextView) dialog.findViewById(R.id.btn)).getText().toString());
        dialog.findViewById(R.id.out_login).performClick();
        idle();
        assertEquals(LoginByPasActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MyTextUtils.isEmpty(AppSharedPreferencesUtils.getToken(host)));
    }
}
