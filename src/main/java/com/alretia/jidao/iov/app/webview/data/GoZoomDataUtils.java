package com.alretia.jidao.iov.app.webview.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.MyTextUtils;

/**
 * In-app addresses: a "go zoom" URL uses the app's own scheme (the deep-link scheme of the
 * manifest); any other address is a web page.
 */
public class GoZoomDataUtils {
    public static final String SCHEME = "jidao";

    public static boolean isGoZoomUrl(String url) {
        return MyTextUtils.isNotEmpty(url) && url.startsWith(SCHEME + "://");
    }

    /**
     * Opens a go-zoom URL as a view intent inside this app and a web address in the common web
     * page. jumpMode is kept for the callers; only the normal mode exists.
     */
    public static void openUrl(Context context, String url, String jumpMode) {
        if (MyTextUtils.isEmpty(url)) {
            return;
        }
        if (isGoZoomUrl(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } else if (context instanceof Activity) {
            ActivityNav.common().startCommonWebView((Activity) context, url, null);
        }
    }
}
