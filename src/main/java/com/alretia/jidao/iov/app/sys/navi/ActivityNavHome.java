/*
 * Returns to the home page with different task flags and extras, and opens the message center, the
 * phone-entry screen for a forgotten password and the verify-code screen. Both verify-code routes
 * feed one private builder that differs only in the need_check flag.
 */
package com.alretia.jidao.iov.app.sys.navi;

import android.app.Activity;
import android.content.Intent;

import com.alretia.jidao.iov.app.EditVerifyCodeActivity;
import com.alretia.jidao.iov.app.activity.ForgetPswEditPhoneActivity;
import com.alretia.jidao.iov.app.homepage.HomeActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;

//首页、消息、验证码相关跳转
public class ActivityNavHome {

    /**
     * Created when the class loads and shared; the navigator keeps no state.
     */
    private static ActivityNavHome ourInstance = new ActivityNavHome();

    private ActivityNavHome() {

    }

    public static ActivityNavHome getInstance() {
        return ourInstance;
    }

    /**
     * CLEAR_TOP finishes a home page already in the task and builds it again, so a changed team
     * or display style is read afresh.
     */
    public void startHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    // 回到首页并打开商城（square）页
    public void startHomeActivityClearTopToSquare(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // Adding SINGLE_TOP to CLEAR_TOP keeps an existing home page instead of rebuilding it, so
        // the to_square flag reaches that page through onNewIntent rather than through a fresh
        // start.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        IntentExtra.setIsToSquare(intent, true);
        activity.startActivity(intent);
    }

    // 点击推送进入首页，并打开该消息
    public void startHomeActivityFromPush(Activity activity, String messageId, int messageType) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // Plain CLEAR_TOP, as in startHomeActivity, so the home page is rebuilt and reads the
        // message id and type when it starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IntentExtra.setMessageId(intent, messageId);
        IntentExtra.setMessageType(intent, messageType);
        activity.startActivity(intent);
    }

    // 消息中心（H5）
    public void startMessageActivity(Activity activity) {
        // The null literal picks the PageInfo overload of startCommonWebView, since the int
        // overload can't take null; no result is awaited.
        ActivityNavCommon.getInstance().startCommonWebView(activity, WebViewUrl.MESSAGE_CENTER, null);
    }

    public void startForgetPswEditPhoneActivity(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, ForgetPswEditPhoneActivity.class);
        // type reaches the screen under the shared type key; the result returns under requestCode.
        IntentExtra.setType(intent, type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The verify-code screen only collects the code and returns it as VerifyCode.
     */
    public void startEditVerifyCodeActivityForCode(Activity activity, String mobile, int verifyType, int requestCode) {
        startEditVerifyCode(activity, mobile, verifyType, false, requestCode);
    }

    /**
     * The verify-code screen checks the code with the server itself and returns OK.
     */
    public void startEditVerifyCodeActivity(Activity activity, String mobile, int verifyType, int requestCode) {
        startEditVerifyCode(activity, mobile, verifyType, true, requestCode);
    }

    /**
     * mobile and verifyType travel under the shared mobile and type keys; with needCheck false the
     * caller gets the code back and does the checking itself.
     */
    private void startEditVerifyCode(Activity activity, String mobile, int verifyType, boolean needCheck, int requestCode) {
        Intent intent = new Intent(activity, EditVerifyCodeActivity.class);
        IntentExtra.setMobile(intent, mobile);
        IntentExtra.setType(intent, verifyType);
        IntentExtra.setIsNeedCheck(intent, needCheck);
        activity.startActivityForResult(intent, requestCode);
    }
}
