/*
 * Drives launch, the consent dialog, the welcome screen, password and code login, registration,
 * the forgotten-password flow and deep links through the real activities. Each screen is built
 * with open(), which sets up the activity and runs idle(). next() reads the activity that was
 * started and asserts its class. A screen opened for a result is built from that Intent and
 * answers through receiveResult. SMS codes come from server.lastSmsCode for the mobile in the
 * request.
 */
package com.alretia.jidao.iov.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.activity.ForgetPswEditPhoneActivity;
import com.alretia.jidao.iov.app.activity.HasQuestionActivity;
import com.alretia.jidao.iov.app.homepage.HomeActivity;
import com.alretia.jidao.iov.app.launch.IntroduceLoginActivity;
import com.alretia.jidao.iov.app.launch.LaunchActivity;
import com.alretia.jidao.iov.app.setting.SetOrUptLoginPswActivity;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.team.JoinOrCreateTeamActivity;
import com.alretia.jidao.iov.app.util.AppSharedPreferencesUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start, consent and sign-in, from the launcher and the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTestBase {
    /**
     * The seeded account, signed in with password abc12345.
     */
    private static final String DEMO = "13800000000";
    /**
     * Counter used by newMobile.
     */
    private static int sMobiles;

    /**
     * setup() creates, starts and resumes the activity, and idle() runs before it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Asserts that the next started activity is of the given class and returns its Intent. If
     * nothing was started, getComponent throws.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Acts only on the most recent dialog.
     */
    private static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /**
     * Advances the main looper by whole seconds so that posted delays, such as the launch
     * screen's, run.
     */
    private static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        idle();
    }

    /** Runs the verify-code screen the activity asked for and hands its answer back. */
    private static void verify(Activity activity, Intent request) {
        // The code typed in is the last one the server recorded for the mobile in the request, so
        // the request must carry that mobile.
        EditVerifyCodeActivity screen = open(EditVerifyCodeActivity.class, request);
        type(screen, R.id.code_edit, server.lastSmsCode(IntentExtra.getMobile(request)));
        click(screen, R.id.sure);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The original request Intent goes back with the result so the opener can match it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idle();
    }

    private static String newMobile() {
        // Gives 11-digit numbers, e.g. the first call gives 13700000001. Past 9999 calls, the
        // number gets longer.
        return String.format("1370000%04d", ++sMobiles);
    }

    /**
     * Builds a new login screen on each call, so each case in passwordLoginChecks starts from
     * empty fields.
     */
    private static LoginByPasActivity passwordLogin(String mobile, String psw) {
        LoginByPasActivity login = open(LoginByPasActivity.class);
        type(login, R.id.login_account_edit, mobile);
        type(login, R.id.login_password, psw);
        click(login, R.id.login_enter_btn);
        return login;
    }

    private static String errorTip(Activity login) {
        return ((TextView) login.findViewById(R.id.error_tip)).getText().toString();
    }

    @Test
    public void firstRunConsentThenWelcomeThenLogin() {
        LaunchActivity launch = open(LaunchActivity.class);
        // The right button accepts consent. Three seconds later the welcome screen starts and the
        // launch screen finishes.
        clickDialog(R.id.dialog_right);
        later(3);
        next(launch, IntroduceLoginActivity.class);
        assertTrue(launch.isFinishing());
        IntroduceLoginActivity welcome = open(IntroduceLoginActivity.class);
        click(welcome, R.id.start_btn);
        next(welcome, LoginByPasActivity.class);
    }

    @Test
    public void refusingConsentAsksAgainThenQuits() {
        LaunchActivity launch = open(LaunchActivity.class);
        // The first refusal leaves the launch screen open; only the second one finishes it.
        clickDialog(R.id.dialog_left);
        assertFalse(launch.isFinishing());
        clickDialog(R.id.dialog_left);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void passwordLoginStoresSessionAndOpensHome() {
        LoginByPasActivity login = passwordLogin(DEMO, "abc12345");
        assertTrue(AppHelper.getInstance().existLoginUser());
        assertFalse(AppSharedPreferencesUtils.getToken(login).isEmpty());
        next(login, HomeActivity.class);
    }

    @Test
    public void passwordLoginChecks() {
        // A malformed mobile and an empty password each get their own error tip.
        assertEquals("请输入正确的手机号", errorTip(passwordLogin("12345", "abc12345")));
        assertEquals("请输入密码", errorTip(passwordLogin(DEMO, "")));
        LoginByPasActivity login = passwordLogin(DEMO, "wrong-password");
        // A wrong password gives a non-empty tip, no session and no next screen.
        assertNotEquals("", errorTip(login));
        assertFalse(AppHelper.getInstance().existLoginUser());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void codeLoginOpensHome() {
        LoginByPasActivity login = open(LoginByPasActivity.class);
        type(login, R.id.login_account_edit, DEMO);
        click(login, R.id.login_by_code_btn);
        verify(login, next(login, EditVerifyCodeActivity.class));
        assertTrue(AppHelper.getInstance().existLoginUser());
        next(login, HomeActivity.class);
    }

    @Test
    public void registerWithCodeLeadsToTeamChoice() {
        LoginByPasActivity login = open(LoginByPasActivity.class);
        click(login, R.id.register);
        UserRegisterActivity register = open(UserRegisterActivity.class, next(login, UserRegisterActivity.class));
        type(register, R.id.phone_edit, newMobile());
        click(register, R.id.get_verify_code_btn);
        // Getting a code shows a dialog, and its right button must be clicked before the verify
        // screen is started.
        clickDialog(R.id.dialog_right);
        verify(register, next(register, EditVerifyCodeActivity.class));
        assertTrue(AppHelper.getInstance().existLoginUser());
        next(register, JoinOrCreateTeamActivity.class);
    }

    @Test
    public void forgotPasswordThenLoginWithTheNewOne() {
        String mobile = newMobile();
        // Registers the new mobile directly through the service with null callbacks, then logs
        // out, so the flow starts from an unsigned-in account.
        UserWebService.getInstance().getIdentifyingCode(true, mobile, 1, null);
        idle();
        UserWebService.getInstance().register(true, server.lastSmsCode(mobile), mobile, null);
        idle();
        AppHelper.getInstance().logout();
        LoginByPasActivity login = open(LoginByPasActivity.class);
        click(login, R.id.has_question);
        HasQuestionActivity question = open(HasQuestionActivity.class, next(login, HasQuestionActivity.class));
        click(question, R.id.forget_psw);
        ForgetPswEditPhoneActivity phone = open(ForgetPswEditPhoneActivity.class,
                next(question, ForgetPswEditPhoneActivity.class));
        type(phone, R.id.login_account_edit, mobile);
        click(phone, R.id.next_btn);
        verify(phone, next(phone, EditVerifyCodeActivity.class));
        Intent setPsw = next(phone, SetOrUptLoginPswActivity.class);
        SetOrUptLoginPswActivity psw = open(SetOrUptLoginPswActivity.class, setPsw);
        type(psw, R.id.login_password, "newpass123");
        click(psw, R.id.sure);
        assertEquals(Activity.RESULT_OK, shadowOf(psw).getResultCode());
        // The password screen's result is delivered with no data, and that alone makes the phone
        // screen finish.
        shadowOf(phone).receiveResult(setPsw, Activity.RESULT_OK, null);
        assertTrue(phone.isFinishing());
        // The new password must work in a fresh login.
        next(passwordLogin(mobile, "newpass123"), HomeActivity.class);
    }

    @Test
    public void deepLinkWithABadPathIsRefused() {
        // A link whose path the launcher does not accept is refused with a toast, and the launcher
        // finishes once consent is given.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jidao://ktrhost/wrong"));
        LaunchActivity launch = open(LaunchActivity.class, link.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class));
        clickDialog(R.id.dialog_right);
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void deepLinkOpensHomeWhenSignedIn() {
        // With a session already stored, the same kind of link with path "open" leads straight to
        // Home.
        login();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jidao://ktrhost/open"));
        LaunchActivity launch = open(LaunchActivity.class, link.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class));
        clickDialog(R.id.dialog_right);
        next(launch, HomeActivity.class);
        assertTrue(launch.isFinishing());
    }
}
