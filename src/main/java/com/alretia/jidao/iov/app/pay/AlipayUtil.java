/*
 * Runs a two-step authorisation: a GET fetches the signed request string from the server, then the
 * Alipay SDK presents it and returns a result map. The auth code parsed from that map is posted on
 * the global event bus for subscribers. Every failure path dismisses the blocking dialog and shows
 * a toast instead.
 */
package com.alretia.jidao.iov.app.pay;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;
import com.alretia.jidao.iov.app.event.AliAuthCode;
import com.alretia.jidao.iov.app.sys.eventbus.EventBusManager;
import com.alretia.jidao.iov.app.ui.BlockDialog;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.OkHttpManager;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.task.BaseTask;
import com.alretia.jidao.iov.app.webserver.task.TaskType;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

import java.util.Map;

/**
 * Alipay authorisation for binding the cash-out account: the server signs the request
 * (ALI_AUTH_JSON), Alipay answers with an auth code, which is posted as AliAuthCode.
 */
public class AlipayUtil {

    public static void auth(final BlockDialog dialog, final Activity activity) {
        dialog.show();
        OkHttpManager.getInstance().execute(new BaseTask(TaskType.GET, UserWebUrl.ALI_AUTH_JSON, true, null,
                new MyAppServerCallBack<String>() {
                    @Override
                    public void onSucceed(final String authInfo) {
                        // The SDK call blocks while Alipay asks the user, so it runs off the main thread.
                        new Thread(() -> {
                            final String code = authCode(new AuthTask(activity).authV2(authInfo, true));
                            // UI work goes back to the main thread, and the dialog is dismissed
                            // here on both outcomes, so it stays up for the whole SDK exchange.
                            activity.runOnUiThread(() -> {
                                dialog.dismiss();
                                if (code == null) {
                                    ToastUtils.showFailure(activity, "支付宝授权失败");
                                } else {
                                    EventBusManager.global().post(new AliAuthCode(code));
                                }
                            });
                        }).start();
                    }

                    @Override
                    public void onError(int code, String message) {
                        dialog.dismiss();
                        // Server-side rejections show the server's own message, while transport
                        // failures below show the generic error toast.
                        ToastUtils.showFailure(activity, message);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        dialog.dismiss();
                        ToastUtils.showError(activity);
                    }
                }, null));
    }

    /** auth_code of a granted answer ("9000", result "k=v&..."), else null. */
    private static String authCode(Map<String, String> result) {
        // Only status 9000 counts as granted. The result string is split on &, and the first pair
        // starting with auth_code= supplies the code. For example,
        // "success=true&auth_code=X1&user_id=2" yields "X1"; if no such pair exists, the method
        // returns null.
        if ("9000".equals(result.get("resultStatus")) && result.get("result") != null) {
            for (String pair : result.get("result").split("&")) {
                if (pair.startsWith("auth_code=")) {
                    return pair.substring("auth_code=".length());
                }
            }
        }
        return null;
    }
}
