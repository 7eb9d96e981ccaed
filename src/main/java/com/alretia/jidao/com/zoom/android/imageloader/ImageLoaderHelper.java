/*
 * Shows pictures from URLs in ImageViews through the shared Universal Image Loader instance, or
 * hands a loaded picture to a listener. init configures that instance with ICON as its default
 * options. The display methods then pick ICON for plain pictures or ROUND for round ones.
 */
package com.alretia.jidao.com.zoom.android.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Pictures from URLs through Universal Image Loader, cached in memory and on disk.
 */
public class ImageLoaderHelper {
    private static final DisplayImageOptions ICON = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * A corner radius of 1000 pixels is larger than half of most views, so square pictures come
     * out as circles.
     */
    private static final DisplayImageOptions ROUND = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(1000)).build();

    public static void init(Context context) {
        // The isInited check makes repeated calls harmless, and only the first context configures
        // the loader.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                    .defaultDisplayImageOptions(ICON).build());
        }
    }

    public static void displayIcon(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view, ICON);
    }

    /**
     * A person's picture, drawn round.
     */
    public static void displayAvatar(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view, ROUND);
    }

    /**
     * Cars use the same round style as people.
     */
    public static void displayCarAvatar(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view, ROUND);
    }

    public static void loadImage(String url, ImageLoadingListener listener) {
        ImageLoader.getInstance().loadImage(url, ICON, listener);
    }
}
