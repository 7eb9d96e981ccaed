/*
 * Every variant shows the same short toast. showFailure, showSuccess and showToast only forward to
 * show, and showToast ignores its success flag.
 */
package com.alretia.jidao.iov.app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showFailure(Context context, String msg) {
        show(context, msg);
    }

    public static void showSuccess(Context context, String msg) {
        show(context, msg);
    }

    /** The message for a request that got no answer (network or parse failure). */
    public static void showError(Context context) {
        // A fixed Chinese network-error message that ignores any detail of the failure.
        show(context, "网络异常，请稍后重试");
    }

    public static void showToast(Context context, String msg, boolean success) {
        show(context, msg);
    }
}
