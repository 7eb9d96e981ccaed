package com.alretia.jidao.iov.app.util.image;

import android.content.Context;

import com.alretia.jidao.com.zoom.android.imageloader.ImageLoaderHelper;

/**
 * Pictures served by the app's own server. They are plain URLs, so loading them is
 * ImageLoaderHelper's work; init makes sure it is set up.
 */
public class ServerImageLoader {

    public static void init(Context context) {
        ImageLoaderHelper.init(context);
    }
}
