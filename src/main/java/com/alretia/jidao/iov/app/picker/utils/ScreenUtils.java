/*
 * Converts dp to whole pixels using the density captured by initScreen, or 1 until then, rounding
 * half up: 10.5 dp at density 2 gives 21.
 */
package com.alretia.jidao.iov.app.picker.utils;

import android.app.Activity;

public class ScreenUtils {
    private static float sDensity = 1f;

    /** Reads the density that dp2px uses. */
    public static void initScreen(Activity activity) {
        sDensity = activity.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        return (int) (dp * sDensity + 0.5f);
    }
}
