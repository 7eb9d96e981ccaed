package com.alretia.jidao.iov.app.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Server errors that offer a follow-up action in their own dialog.
 */
public final class ErrorCodeUtils {
    /** The department still has members or cars; deleting it anyway is offered. */
    public static final int DPT_NOT_EMPTY = 684;

    public interface FunctionButtonClickListener {
        void click();
    }

    private ErrorCodeUtils() {
    }

    /** True when the code was shown here (the button runs listener); false leaves it to the caller. */
    public static boolean errorCode(Activity activity, int code, String msg, FunctionButtonClickListener listener) {
        if (code != DPT_NOT_EMPTY) {
            return false;
        }
        DialogUtils.showTwoBtn(activity, "温馨提示", msg, "取消", "强制删除", true, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                listener.click();
            }
        });
        return true;
    }
}
