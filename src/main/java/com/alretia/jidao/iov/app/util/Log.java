/*
 * Forwards to android.util.Log only while the static flag is on. The flag starts true, so messages
 * print until init turns them off.
 */
package com.alretia.jidao.iov.app.util;

import android.content.Context;

/**
 * android.util.Log behind a switch set once at start.
 */
public class Log {
    private static boolean sEnabled = true;

    /**
     * The context is unused.
     */
    public static void init(Context context, boolean enabled) {
        sEnabled = enabled;
    }

    public static void v(String tag, String msg) {
        // String.valueOf makes a null message print as the text null.
        if (sEnabled) android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (sEnabled) android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sEnabled) android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (sEnabled) android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        if (sEnabled) android.util.Log.e(tag, String.valueOf(msg), t);
    }
}
