package com.alretia.jidao.iov.app.webview;

import android.content.res.Resources;

public class SizeUtils {

    /** dp to px by the screen's density; needs no Context. */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
