/*
 * Drives the car screens under Robolectric against the stub server. Each test opens an activity
 * from an intent, clicks views or picks dialog list items, and then checks texts, toasts, started
 * intents, results and what the server returns afterwards. The acting helpers (open, click, pick)
 * each call idle() before returning. next both takes and checks the intent a screen started.
 * Screens that return results are chained by hand: the child is built from the captured request
 * intent, then answer feeds its result back to the parent. car reads a car back from the server to
 * check what a flow saved.
 */
package com.alretia.jidao.iov.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.activity.CarAddActivity;
import com.alretia.jidao.iov.app.activity.CarControlActivity;
import com.alretia.jidao.iov.app.activity.CarInfoActivity;
import com.alretia.jidao.iov.app.activity.CarInfoCodeActivity;
import com.alretia.jidao.iov.app.activity.CarLicenseUpdateActivity;
import com.alretia.jidao.iov.app.activity.YunYanBindActivity;
import com.alretia.jidao.iov.app.car.EditCarPlateActivity;
import com.alretia.jidao.iov.app.car.cartype.ChooseCarBrandActivity;
import com.alretia.jidao.iov.app.car.cartype.ChooseCarTypeActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;
import com.alretia.jidao.iov.app.webserver.task.CarListTask;
import com.alretia.jidao.iov.app.webserver.task.PhoneCarStartTask;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;
import com.alretia.jidao.server.StubBilling;
import com.google.zxing.BinaryBitmap;
import com.hjq.permissions.Permission;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cars: add, edit, the info tabs, delete, QR code, plate change.
 */
@RunWith(RobolectricTestRunner.class)
public class CarTest extends AppTestBase {

    /**
     * Runs before every test: team t1 is marked paid on the stub server before login(), so each
     * test starts signed in with that billing state.
     */
    @Before
    public void signIn() {
        StubBilling.setTeamPaid(server, "t1", true);
        login();
    }

    /**
     * setup() takes the screen through its normal start lifecycle. The idle() that follows is what
     * the tests rely on before reading data the screen loads on start.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Intent for the car info screen carrying only the car id. The tests use c1, which has a
     * device bound, as well as c2 and c4.
     */
    private static Intent info(String carId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class);
        IntentExtra.setCarId(intent, carId);
        return intent;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not found in the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Values on FullListHorizontalButton rows, such as the vehicle type or mileage, are read
     * through getHintText() rather than through text().
     */
    private static String hint(Activity activity, int id) {
        return ((FullListHorizontalButton) activity.findViewById(id)).getHintText();
    }

    /**
     * Clicks without passing an item view, using the position as the item id as well.
     */
    private static void pick(AdapterView<?> list, int position) {
        list.performItemClick(null, position, position);
        idle();
    }

    /**
     * getNextStartedActivity removes the intent from Robolectric's queue, so a second call returns
     * the start after it. If nothing was started, the intent is null and the assertion throws
     * NullPointerException.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void answer(Activity from, Intent request, Activity screen) {
        // request must be the exact intent that from started, so Robolectric can match it to its
        // request code before delivering the screen's result code and intent.
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /**
     * Fetches a car synchronously for assertions. The callback writes into a one-element array,
     * which the anonymous class can change while the local stays effectively final, and idle()
     * lets the call finish. Null comes back when no success arrives, as for a deleted car.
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
     * Walks the department tree depth-first, adding each department's car plates before recursing
     * into its child departments. A null cars or dpts list would throw.
     */
    private static void plates(ArrayList<DptItem> dpts, ArrayList<String> out) {
        for (DptItem dpt : dpts) {
            for (CarInfoEntity c : dpt.cars) out.add(c.getLisence());
            plates(dpt.dpts, out);
        }
    }

    /**
     * Fills the add form in order: province from the plate dialog, the rest of the plate, vehicle
     * type, mileage and gas type. It then goes through the brand and model chooser, validation,
     * the device bind step and finally the car list.
     */
    @Test
    public void addCarThroughEveryStep() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CarAddActivity.class);
        IntentExtra.setDptId(start, "d1");
        CarAddActivity add = open(CarAddActivity.class, start);
        // Position 0 in the province dialog sets the prefix label. The prefix stays separate from
        // the typed plate text.
        click(add, R.id.plate_layout);
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.select_plate_view), 0);
        assertEquals("京", text(add, R.id.plate_tv));
        ((TextView) add.findViewById(R.id.edit_car_plate_text)).setText("A12");
        click(add, R.id.vehicle_type);
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 1);
        assertEquals("SUV", hint(add, R.id.vehicle_type));
        ((FullListHorizontalButton) add.findViewById(R.id.car_yi_biao_mile)).setEditText("1234567");
        click(add, R.id.gas_num);
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 0);
        // The next button stays disabled until a model is chosen, even with every other field
        // filled.
        assertFalse("no model chosen yet", add.findViewById(R.id.next_btn).isEnabled());

        // The model comes from two chained screens: the brand screen starts the type screen.
        // Results go back innermost first, type to brand and then brand to the add screen, which
        // is why answer is called in that order.
        click(add, R.id.car_type);
        Intent brandRequest = next(add, ChooseCarBrandActivity.class);
        ChooseCarBrandActivity brand = open(ChooseCarBrandActivity.class, brandRequest);
        pick(brand.findViewById(R.id.list), 0);
        Intent typeRequest = next(brand, ChooseCarTypeActivity.class);
        ChooseCarTypeActivity type = open(ChooseCarTypeActivity.class, typeRequest);
        pick(type.findViewById(R.id.list), 0);
        answer(brand, typeRequest, type);
        answer(add, brandRequest, brand);
        assertEquals("长安CS75", hint(add, R.id.car_type));
        assertTrue(add.findViewById(R.id.next_btn).isEnabled());

        // Validation runs on the next click and reports one problem per click. The three-character
        // plate is rejected first. With a valid plate, the mileage 1234567 is rejected next, and
        // 1200.5 passes.
        click(add, R.id.next_btn);
        assertEquals("车牌号格式不正确", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.edit_car_plate_text)).setText("a88888");
        click(add, R.id.next_btn);
        assertEquals("请输入正确的仪表盘里程", ShadowToast.getTextOfLatestToast());
        ((FullListHorizontalButton) add.findViewById(R.id.car_yi_biao_mile)).setEditText("1200.5");
        click(add, R.id.next_btn);
        // A valid form does not save yet: it starts the bind screen with the car in the intent. By
        // then the lower-case plate has been upper-cased and joined to its prefix, and the mileage
        // has been parsed to 1200.5.
        Intent bindRequest = next(add, YunYanBindActivity.class);
        CarInfoEntity car = IntentExtra.getCarInfoEntity(bindRequest);
        assertEquals("京A88888", car.getLisence());
        assertEquals(1200.5, car.getFirstMile(), 0);

        // Saving a device on the bind screen and handing its result back finishes the add screen
        // with RESULT_OK.
        YunYanBindActivity bind = open(YunYanBindActivity.class, bindRequest);
        ((TextView) bind.findViewById(R.id.car_device_id)).setText("D10002");
        click(bind, R.id.save);
        answer(add, bindRequest, bind);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Reads the car list back from the server and flattens its department tree. The collected
        // plates serve as the assertion's failure message.
        ArrayList<String> list = new ArrayList<>();
        CarWebService.getInstance().carList(true, 0, new MyAppServerCallBack<CarListTask.ResJO>() {
            public void onSucceed(CarListTask.ResJO data) { plates(data.appCar.dpts, list); }
            public void onError(int code, String msg) { }
            public void onFailed(Throwable t) { }
        });
        idle();
        assertTrue(list.toString(), list.contains("京A88888"));
    }

    @Test
    public void editAndSave() {
        // The controller is kept so the info screen can be paused and resumed after the edit. Only
        // then is the new mileage checked.
        ActivityController<CarInfoActivity> controller = Robolectric.buildActivity(CarInfoActivity.class, info("c2")).setup();
        idle();
        CarInfoActivity info = controller.get();
        // The update button opens CarAddActivity in edit mode. Its button reads as save, and the
        // form is filled from c2 with the plate split into prefix and rest.
        click(info, R.id.update);
        CarAddActivity edit = open(CarAddActivity.class, next(info, CarAddActivity.class));
        assertEquals("保存", text(edit, R.id.next_btn));
        assertEquals("渝", text(edit, R.id.plate_tv));
        assertEquals("B23456", text(edit, R.id.edit_car_plate_text));
        ((FullListHorizontalButton) edit.findViewById(R.id.car_yi_biao_mile)).setEditText("13000");
        // In edit mode, the next button saves with a toast and finishes the screen instead of
        // starting the bind screen.
        click(edit, R.id.next_btn);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());

        controller.pause().resume();
        idle();
        // 13000 comes back shown with one decimal and the unit, the same format as c1's 35200
        // mileage in the info tab test.
        assertEquals("13000.0公里", hint(info, R.id.car_yi_biao));
    }

    @Test
    public void infoTabsShowTheServersCar() {
        // The stub's c1 fills the header, the basic rows and the device tab. The plate shows in
        // both the title and the license row.
        CarInfoActivity info = open(CarInfoActivity.class, info("c1"));
        assertEquals("渝A12345", text(info, R.id.title));
        assertEquals("厢式货车", text(info, R.id.title1));
        assertEquals("福田欧马可", text(info, R.id.title2));
        assertEquals("渝A12345", hint(info, R.id.car_license));
        assertEquals("35200.0公里", hint(info, R.id.car_yi_biao));
        assertEquals("柴油", hint(info, R.id.gas_type));
        assertEquals("已绑定", hint(info, R.id.car_device));
        assertEquals("运输一部", hint(info, R.id.suo_shu_bu_men));
        assertEquals("已绑定", text(info, R.id.is_bind_tv));
        assertEquals("设备ID: D10001", text(info, R.id.car_device_id));
        assertEquals("健康度 92分，状态完好", text(info, R.id.health_tv));
    }

    @Test
    public void deleteRefusedWhileBoundDoneWhenNotAfterAsking() {
        // While c1 has a device bound, delete only shows a refusal dialog and the screen stays
        // open.
        CarInfoActivity bound = open(CarInfoActivity.class, info("c1"));
        click(bound, R.id.delete);
        assertEquals("请先解除车辆与智能硬件的绑定关系后再进行删除操作！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString());
        assertFalse(bound.isFinishing());

        // Puts c4 into phone-car use first. onError throws so that a failed start stops the test
        // right there.
        CarWebService.getInstance().phoneCarStart(true, "c4", 0, 0, new MyAppServerCallBack<PhoneCarStartTask.ResJO>() {
            public void onSucceed(PhoneCarStartTask.ResJO data) { }
            public void onError(int code, String msg) { throw new AssertionError(msg); }
            public void onFailed(Throwable t) { }
        });
        idle();
        CarInfoActivity phoneCar = open(CarInfoActivity.class, info("c4"));
        // For c4, delete asks first. Confirming with the right button finishes the screen with the
        // car id in its result, and the server no longer returns the car.
        click(phoneCar, R.id.delete);
        assertFalse("asks first", phoneCar.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        idle();
        assertTrue(phoneCar.isFinishing());
        assertEquals("c4", IntentExtra.getCarId(shadowOf(phoneCar).getResultIntent()));
        assertNull(car("c4"));
    }

    @Test
    public void carSummaryShowsTheCarAndDeletesIt() {
        // A bare Activity hosts the navigation call so next() can read the intent it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNav.car().startCarControlActivity(host, car("c4"));
        CarControlActivity summary = open(CarControlActivity.class, next(host, CarControlActivity.class));
        assertEquals("渝C56789", text(summary, R.id.car_license));
        assertEquals("当前里程 6400.0 公里", text(summary, R.id.mile));
        assertEquals("长安逸动", ((TextView) summary.findViewById(R.id.car_type).findViewById(R.id.flhb_title)).getText().toString());
        // Delete on the summary also asks first. After confirming, the screen finishes with
        // RESULT_OK and c4 is gone from the server.
        click(summary, R.id.delete_car);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        idle();
        assertTrue(summary.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        assertNull(car("c4"));
    }

    @Test
    public void qrScreenShowsTheCarsCode() throws Exception {
        CarInfoActivity info = open(CarInfoActivity.class, info("c1"));
        click(info, R.id.er_wei_ma);
        CarInfoCodeActivity code = open(CarInfoCodeActivity.class, next(info, CarInfoCodeActivity.class));
        assertEquals("渝A12345", text(code, R.id.car_license));
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.qrcode_iv)).getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals("c1", content);
        // Storage permission is granted before saving so the save reaches its success toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        click(code, R.id.save);
        assertEquals("图片已保存至相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plateChangeSaved() {
        // The update screen is given c2 and its full plate, and shows only the part after the
        // prefix in the edit field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarLicenseUpdateActivity.class);
        IntentExtra.setCarInfoEntity(intent, car("c2"));
        IntentExtra.setCarPlate(intent, "渝B23456");
        CarLicenseUpdateActivity update = open(CarLicenseUpdateActivity.class, intent);
        assertEquals("B23456", text(update, R.id.edit_car_plate_text));
        click(update, R.id.plate_layout);
        // Position 28 in the province dialog gives the prefix asserted below. The lower-case text
        // typed after it comes back upper-cased, both in the result intent and on the server.
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.select_plate_view), 28);
        ((TextView) update.findViewById(R.id.edit_car_plate_text)).setText("b65432");
        // The header's right title acts as the save button on both plate screens.
        click(update, R.id.header_right_title);
        assertEquals("川B65432", IntentExtra.getCarPlate(shadowOf(update).getResultIntent()));
        assertEquals("川B65432", car("c2").getLisence());
        // EditCarPlateActivity opens without extras and takes the whole plate in one field. It
        // returns the plate upper-cased, even a three-character one.
        EditCarPlateActivity edit = open(EditCarPlateActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditCarPlateActivity.class));
        ((TextView) edit.findViewById(R.id.content_edit)).setText("渝b1");
        click(edit, R.id.header_right_title);
        assertEquals("渝B1", IntentExtra.getCarPlate(shadowOf(edit).getResultIntent()));
    }
}
