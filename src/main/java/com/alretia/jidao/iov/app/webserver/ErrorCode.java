package com.alretia.jidao.iov.app.webserver;

import android.app.Activity;
import android.content.DialogInterface;

import com.alretia.jidao.iov.app.util.DialogUtils;

/**
 * Shows a server error of a device bind. When the car is still in phone-as-car use and the
 * caller gives an action, the dialog offers it (ending that use); otherwise it only informs.
 */
public final class ErrorCode {
    /** The car is in phone-as-car use, so no device can be bound to it. */
    public static final int CAR_IN_PHONE_USE = 683;

    private ErrorCode() {
    }

    public static void errorDialog(Activity activity, int code, String msg) {
        errorDialog(activity, code, msg, null);
    }

    public static void errorDialog(Activity activity, int code, String msg, DialogInterface.OnClickListener action) {
        if (code == CAR_IN_PHONE_USE && action != null) {
            DialogUtils.showTwoBtn(activity, "温馨提示", msg, "取消", "结束用车", true, (dialog, which) -> {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    action.onClick(dialog, which);
                }
            });
        } else {
            DialogUtils.showOneBtn(activity, "温馨提示", msg, "知道了", true, null);
        }
    }
}
