/*
 * Robolectric tests that drive settings, account, team, cash-out and push flows through the real
 * screens against the StubServer from AppTestBase. The helpers open an activity, click or type
 * into it, and then call idle so that every HTTP call the action started has answered before
 * anything is asserted. next pops the activity the screen started and checks its class, and that
 * intent is reused to open the following screen, so each test walks a flow step by step. verified
 * plays the verify-code screen by feeding a result back for the request it just made.
 */
package com.alretia.jidao.iov.app;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.activity.CashOutManagerActivity;
import com.alretia.jidao.iov.app.activity.ForgetPswEditPhoneActivity;
import com.alretia.jidao.iov.app.activity.InvitePeopleActivity;
import com.alretia.jidao.iov.app.activity.PhoneInviteActivity;
import com.alretia.jidao.iov.app.event.WeiXinCode;
import com.alretia.jidao.iov.app.homepage.HomeActivity;
import com.alretia.jidao.iov.app.launch.LaunchActivity;
import com.alretia.jidao.iov.app.push.NotifyManager;
import com.alretia.jidao.iov.app.push.model.MessageEntity;
import com.alretia.jidao.iov.app.setting.AccountDeleteActivity;
import com.alretia.jidao.iov.app.setting.AccountSecurityActivity;
import com.alretia.jidao.iov.app.setting.DisplayStyleActivity;
import com.alretia.jidao.iov.app.setting.MessageControlActivity;
import com.alretia.jidao.iov.app.setting.SetNameAndPswActivity;
import com.alretia.jidao.iov.app.setting.SetOrUptLoginPswActivity;
import com.alretia.jidao.iov.app.setting.SettingActivity;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.eventbus.EventBusManager;
import com.alretia.jidao.iov.app.team.CreateTeamActivity;
import com.alretia.jidao.iov.app.team.TeamCodeJoinActivity;
import com.alretia.jidao.iov.app.util.AppSharedPreferencesUtils;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings and account jobs, from the screen where each starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {
    /**
     * Static, so it keeps climbing across all tests in the JVM even though the server is reset
     * before each test. Every registerNew therefore gets a number not used before in this run.
     */
    private static int sMobiles;

    /**
     * The push test registers this on the global bus and expects a pushed MessageEntity to arrive
     * at onEventMainThread, where only the latest one is kept.
     */
    public static class PushWatcher {
        MessageEntity received;

        public void onEventMainThread(MessageEntity message) {
            received = message;
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * setup runs the create, start and resume steps. idle then lets requests started while opening
     * the screen answer before the screen is used.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app(), screen));
    }

    /**
     * idle after the click makes any request the click started finish, and its answer be shown,
     * before the next step.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * No idle here, because setting text starts no request in these flows.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen the activity started next, checked against the expected class. */
    private static Intent next(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be checked only once. If nothing was started, the intent is null and
        // getComponent fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Answers a startActivityForResult of the activity as the verify-code screen would. */
    private static void verified(Activity activity, Intent request, String code) {
        Intent data = new Intent();
        // The code may be null, as the phone-change test passes.
        IntentExtra.setVerifyCode(data, code);
        // The result is matched to the request intent, so request must be the intent this activity
        // actually started, as returned by next.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    /**
     * Asks the server for an SMS code with no callback, waits for the call, then reads the code
     * the server issued to that mobile. The type values follow their use here: 1 before register,
     * 2 before a password change and 7 before deleting the account.
     */
    private static String smsCode(String mobile, int type) {
        UserWebService.getInstance().getIdentifyingCode(true, mobile, type, null);
        idle();
        return server.lastSmsCode(mobile);
    }

    /** Registers and signs in a new account with no team and no password. */
    private static String registerNew() {
        // For example, the first call in a run gives 13900000001 and the second 13900000002.
        String mobile = String.format("1390000%04d", ++sMobiles);
        UserWebService.getInstance().register(true, smsCode(mobile, 1), mobile, null);
        idle();
        return mobile;
    }

    private static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void messageSwitchSavedAndRevertedOnError() {
        login();
        MessageControlActivity screen = open(MessageControlActivity.class);
        CheckBox voice = screen.findViewById(R.id.voice);
        boolean before = voice.isChecked();
        click(screen, R.id.voice);
        assertEquals(!before, ((CheckBox) open(MessageControlActivity.class).findViewById(R.id.voice)).isChecked());

        // Without a token the next save request fails, which is what should make the switch
        // revert.
        AppSharedPreferencesUtils.saveToken(app(), null);
        CheckBox vibrate = screen.findViewById(R.id.vibrate);
        boolean was = vibrate.isChecked();
        click(screen, R.id.vibrate);
        assertEquals(was, vibrate.isChecked());
    }

    @Test
    public void displayStyleSavedAndHomeRebuilt() {
        login();
        DisplayStyleActivity screen = open(DisplayStyleActivity.class);
        click(screen, R.id.check_supervision);
        click(screen, R.id.sure);
        assertEquals(1, SharedPreferencesUtils.getDisplayStyle(app()));
        // The home screen must be restarted with CLEAR_TOP so the new style is built from scratch.
        assertTrue((next(screen, HomeActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Confirming again without a change keeps the saved supervision style.
        click(open(DisplayStyleActivity.class), R.id.sure);
        assertEquals(1, SharedPreferencesUtils.getDisplayStyle(app()));
    }

    @Test
    public void changePhoneThroughBothSteps() {
        registerNew();
        AccountSecurityActivity security = open(AccountSecurityActivity.class);
        click(security, R.id.change_phone);
        ForgetPswEditPhoneActivity oldStep = open(ForgetPswEditPhoneActivity.class, next(security, ForgetPswEditPhoneActivity.class));
        click(oldStep, R.id.next_btn);
        verified(oldStep, next(oldStep, EditVerifyCodeActivity.class), null);

        ForgetPswEditPhoneActivity newStep = open(ForgetPswEditPhoneActivity.class, next(oldStep, ForgetPswEditPhoneActivity.class));
        type(newStep, R.id.login_account_edit, "13700001111");
        click(newStep, R.id.next_btn);
        verified(newStep, next(newStep, EditVerifyCodeActivity.class), null);
        assertEquals(Activity.RESULT_OK, shadowOf(newStep).getResultCode());
        assertEquals("13700001111", AppHelper.getInstance().getUserData().getLoginUserData().getUserMobile());
    }

    @Test
    public void changePassword() {
        String mobile = registerNew();
        AccountSecurityActivity security = open(AccountSecurityActivity.class);
        click(security, R.id.change_psw);
        ForgetPswEditPhoneActivity phone = open(ForgetPswEditPhoneActivity.class, next(security, ForgetPswEditPhoneActivity.class));
        click(phone, R.id.next_btn);
        verified(phone, next(phone, EditVerifyCodeActivity.class), smsCode(mobile, 2));

        SetOrUptLoginPswActivity psw = open(SetOrUptLoginPswActivity.class, next(phone, SetOrUptLoginPswActivity.class));
        type(psw, R.id.login_password, "newpass123");
        click(psw, R.id.sure);
        assertTrue(psw.isFinishing());
        AppHelper.getInstance().logout();
        UserWebService.getInstance().login(true, mobile, "newpass123", null);
        idle();
        assertTrue(AppHelper.getInstance().existLoginUser());
    }

    @Test
    public void deleteAccountRefusedInTeamAndDoneWithout() {
        login();
        AccountDeleteActivity inTeam = open(AccountDeleteActivity.class);
        click(inTeam, R.id.delete_account);
        clickDialog(R.id.dialog_right);
        assertEquals("请先退出所有企业/团队后再试！", ShadowToast.getTextOfLatestToast());

        String mobile = registerNew();
        AccountDeleteActivity alone = open(AccountDeleteActivity.class);
        click(alone, R.id.delete_account);
        clickDialog(R.id.dialog_right);
        verified(alone, next(alone, EditVerifyCodeActivity.class), smsCode(mobile, 7));
        assertFalse(AppHelper.getInstance().existLoginUser());
        next(alone, LoginByPasActivity.class);
    }

    @Test
    public void joinTeamByCodeAndCreateTeam() {
        login();
        // The team code is read from the demo account before registerNew switches the session to
        // an account with no team.
        String code = AppHelper.getInstance().getGlobalTeam().teamCode;
        registerNew();
        TeamCodeJoinActivity join = open(TeamCodeJoinActivity.class);
        type(join, R.id.team_code, code);
        click(join, R.id.next_btn);
        SetNameAndPswActivity apply = open(SetNameAndPswActivity.class, next(join, SetNameAndPswActivity.class));
        type(apply, R.id.real_name, "张三");
        type(apply, R.id.login_password, "abc12345");
        click(apply, R.id.commit);
        // The left button of the dialog shown after commit is expected to lead to the home screen.
        clickDialog(R.id.dialog_left);
        next(apply, HomeActivity.class);

        CreateTeamActivity create = open(CreateTeamActivity.class);
        type(create, R.id.team_name, "新车队");
        click(create, R.id.next_btn);
        SetNameAndPswActivity creator = open(SetNameAndPswActivity.class, next(create, SetNameAndPswActivity.class));
        type(creator, R.id.real_name, "张三");
        type(creator, R.id.login_password, "abc12345");
        click(creator, R.id.commit);
        next(creator, HomeActivity.class);
    }

    @Test
    public void inviteByPhone() {
        login();
        Intent intent = new Intent(app(), InvitePeopleActivity.class);
        // The invite screen is opened for the demo team's dptId.
        IntentExtra.setDptId(intent, AppHelper.getInstance().getGlobalTeam().dptId);
        InvitePeopleActivity people = open(InvitePeopleActivity.class, intent);
        click(people, R.id.phone_add);
        PhoneInviteActivity invite = open(PhoneInviteActivity.class, next(people, PhoneInviteActivity.class));
        type(invite, R.id.phone_edit, "13600002222");
        click(invite, R.id.invite);
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(invite.isFinishing());
    }

    @Test
    public void cashOutBindAndUnbind() throws InterruptedException {
        login();
        CashOutManagerActivity screen = open(CashOutManagerActivity.class);
        View aliPay = screen.findViewById(R.id.ali_pay);
        View aliUnBind = screen.findViewById(R.id.ali_un_bind);
        assertEquals(View.VISIBLE, aliPay.getVisibility());
        click(screen, R.id.ali_pay);
        // The Alipay answer comes from a worker thread, then the bind call goes out.
        for (int i = 0; i < 100 && aliUnBind.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            idle();
        }
        assertEquals(View.VISIBLE, aliUnBind.getVisibility());
        click(screen, R.id.ali_un_bind);
        assertEquals(View.VISIBLE, aliPay.getVisibility());

        // Posts the event WXEntryActivity sends after a successful WeChat authorisation, so
        // binding can be tested without WeChat.
        EventBusManager.global().post(new WeiXinCode("wx-code"));
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wei_xin_un_bind).getVisibility());
        // A newly opened screen must also show the bound state, so it has to come from the saved
        // binding and not only from the event.
        assertEquals(View.VISIBLE, open(CashOutManagerActivity.class).findViewById(R.id.wei_xin_un_bind).getVisibility());
    }

    @Test
    public void pushShownAsNotificationOrAsEventInFront() throws Exception {
        login();
        // setPackage limits the broadcast to this app's receivers.
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app().getPackageName());
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"title\":\"告警\",\"subtitle\":\"车辆超速\",\"messageId\":\"m1\",\"messageType\":3}");
        app().sendBroadcast(push);
        // A later push with another subtitle has its own notification; tapping the older one still
        // opens the older message.
        app().sendBroadcast(new Intent(push).putExtra(JPushInterface.EXTRA_EXTRA, "{\"title\":\"告警\",\"subtitle\":\"车辆急刹\",\"messageId\":\"m2\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The two pushes have different subtitles, so each is expected to get its own
        // notification.
        assertEquals(2, shown.size());
        // The order of the shown notifications is not relied on; the first push is found by its
        // text.
        Notification first = "车辆超速".equals(shadowOf(shown.get(0)).getContentText()) ? shown.get(0) : shown.get(1);
        assertEquals("告警", shadowOf(first).getContentTitle());
        assertTrue(shadowOf(first.fullScreenIntent).isImmutable());
        // With no sound given the push goes on the silent channel, which neither rings nor vibrates.
        assertNull(manager.getNotificationChannel(NotifyManager.MSG_EXTRA_NO_SOUND).getSound());
        assertFalse(manager.getNotificationChannel(NotifyManager.MSG_EXTRA_NO_SOUND).shouldVibrate());

        // Sending the older notification's content intent must start LaunchActivity with message
        // id m1, even though m2 arrived later.
        first.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shadowOf(app()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("m1", launch.getStringExtra(LaunchActivity.CLICK_NOTIFY_BAR_MESSAGE_ID));

        // With a screen of the app open in front, the same push is expected on the bus as a
        // MessageEntity.
        open(SettingActivity.class);
        PushWatcher watcher = new PushWatcher();
        EventBusManager.global().register(watcher);
        try {
            app().sendBroadcast(push);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(watcher.received);
            assertEquals("车辆超速", watcher.received.subtitle);
        } finally {
            // The bus is global, so the watcher is removed even when an assert fails, and it
            // cannot catch events in later tests.
            EventBusManager.global().unregister(watcher);
        }
    }

    @Test
    public void logoutBackToLogin() {
        login();
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.logout);
        assertFalse(AppHelper.getInstance().existLoginUser());
        Intent login = next(settings, LoginByPasActivity.class);
        // CLEAR_TASK means the login screen replaces the whole back stack, so back cannot return
        // to signed-in screens.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
