/*
 * Checks, under Robolectric with a bare Application, the rules the app's util classes keep: which
 * button of DialogUtils' two-button dialog reports which DialogInterface constant, the account and
 * car form checks and the toasts the car checks raise, the one-decimal input filter, and
 * TimeUtils' day, month and year arithmetic. Each test builds its own input. Only the car test
 * depends on call order: ShadowToast gives just the latest toast, so each toast assertion reads
 * the failing check right before it.
 */
package com.alretia.jidao.iov.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.util.DecimalDigitsInputFilter;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.MyCarRegExUtils;
import com.alretia.jidao.iov.app.util.MyRegExUtils;
import com.alretia.jidao.iov.app.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: dialog button mapping and the form checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    @Test
    public void twoBtnLeftIsPositiveRightIsNegative() {
        // setup() takes the activity through create, start and resume, so the dialog has a live
        // window to show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        DialogInterface.OnClickListener l = (d, which) -> clicks.add(which);

        // The listener records each button's which code in click order. The texts checked below
        // show that the third argument labels the left button and the fourth labels the right.
        Dialog dialog = DialogUtils.showTwoBtn(activity, "提示", "删除？", "取消", "删除", true, l);
        TextView left = dialog.findViewById(R.id.dialog_left);
        assertEquals("取消", left.getText().toString());
        left.performClick();
        // A left click both calls the listener and dismisses the dialog, which is why a second
        // dialog is built to test the right button.
        assertFalse(dialog.isShowing());

        dialog = DialogUtils.showTwoBtn(activity, "提示", "删除？", "取消", "删除", true, l);
        TextView right = dialog.findViewById(R.id.dialog_right);
        assertEquals("删除", right.getText().toString());
        right.performClick();
        // The left button, though it carries the first text, reported BUTTON_POSITIVE, and the
        // right one reported BUTTON_NEGATIVE. So the codes follow button position, and any
        // listener that switches on which must use this mapping.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), clicks);
    }

    @Test
    public void accountChecks() {
        // An eleven-digit number starting with 1 passes; ten digits fail, and so does a leading 2.
        assertTrue(MyRegExUtils.checkMobile("13800000000"));
        assertFalse(MyRegExUtils.checkMobile("1380000000"));
        assertFalse(MyRegExUtils.checkMobile("23800000000"));
        // Eight characters mixing letters and digits pass; seven characters fail, and so do
        // letters only or digits only.
        assertTrue(MyRegExUtils.checkPsw("abc12345"));
        assertFalse(MyRegExUtils.checkPsw("abc1234"));
        assertFalse(MyRegExUtils.checkPsw("abcdefgh"));
        assertFalse(MyRegExUtils.checkPsw("12345678"));
        assertTrue(MyRegExUtils.checkRealName("张三"));
        // An empty name and an eleven-character name both fail, while a two-character name passes.
        assertFalse(MyRegExUtils.checkRealName(""));
        assertFalse(MyRegExUtils.checkRealName("一二三四五六七八九十一"));
    }

    @Test
    public void carChecksTellTheUser() {
        Context ctx = RuntimeEnvironment.getApplication();
        // One letter with five digits passes, and so do two letters (one lowercase) with five
        // digits; one letter with four digits fails and raises the format toast.
        assertTrue(MyCarRegExUtils.checkCarLicense(ctx, "A12345"));
        assertTrue(MyCarRegExUtils.checkCarLicense(ctx, "aD12345"));
        assertFalse(MyCarRegExUtils.checkCarLicense(ctx, "A1234"));
        assertEquals("车牌号格式不正确", ShadowToast.getTextOfLatestToast());
        // An empty licence raises its own prompt toast, which differs from the format toast above.
        assertFalse(MyCarRegExUtils.checkCarLicense(ctx, ""));
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());

        assertTrue(MyCarRegExUtils.checkCarType(ctx, "轿车"));
        assertFalse(MyCarRegExUtils.checkCarType(ctx, ""));
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        assertTrue(MyCarRegExUtils.checkCarMile(ctx, "12345.6"));
        assertTrue(MyCarRegExUtils.checkCarMile(ctx, "0"));
        // Two decimal places fail, and so do seven integer digits; only the later call's toast is
        // checked, because it replaces the first.
        assertFalse(MyCarRegExUtils.checkCarMile(ctx, "1.25"));
        assertFalse(MyCarRegExUtils.checkCarMile(ctx, "1234567"));
        assertEquals("请输入正确的仪表盘里程", ShadowToast.getTextOfLatestToast());
        // Empty mileage raises the prompt toast, not the format one.
        assertFalse(MyCarRegExUtils.checkCarMile(ctx, ""));
        assertEquals("请输入仪表盘里程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decimalFilterKeepsOneDigit() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        edit.setText("12");
        // The filter admits a point followed by one digit.
        edit.append(".5");
        assertEquals("12.5", edit.getText().toString());
        // A second decimal digit is dropped, so the text stays as it was.
        edit.append("7");
        assertEquals("12.5", edit.getText().toString());
        // Digits before the point are not limited: inserting at the start turns the text into
        // 312.5.
        edit.getText().insert(0, "3");
        assertEquals("312.5", edit.getText().toString());
    }

    @Test
    public void addDayMonthYear() throws Exception {
        // The pattern parses in the JVM's default time zone, so each parsed value is local
        // midnight.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long jan31 = f.parse("2024-01-31").getTime();
        // Adding a day to a month's last day rolls over into the next month.
        assertEquals("2024-02-01", TimeUtils.getDate(TimeUtils.addDay(jan31, 1), "yyyy-MM-dd"));
        // A month has no 31st after this one, so the result clamps to the last day of the leap
        // February, the 29th. One month back crosses into the previous year's December.
        assertEquals("2024-02-29", TimeUtils.getDate(TimeUtils.addMonth(jan31, 1), "yyyy-MM-dd"));
        assertEquals("2023-12-31", TimeUtils.getDate(TimeUtils.addMonth(jan31, -1), "yyyy-MM-dd"));
        long feb29 = f.parse("2024-02-29").getTime();
        // From the 29th of a leap February, a year either way lands on the 28th, since neither
        // neighbouring year is a leap year.
        assertEquals("2025-02-28", TimeUtils.getDate(TimeUtils.addYear(feb29, 1), "yyyy-MM-dd"));
        assertEquals("2023-02-28", TimeUtils.getDate(TimeUtils.addYear(feb29, -1), "yyyy-MM-dd"));
    }
}
