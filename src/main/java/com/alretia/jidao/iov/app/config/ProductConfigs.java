/*
 * Caches the package version name at start-up; getVersionName returns an empty string before init
 * or if the lookup fails.
 */
package com.alretia.jidao.iov.app.config;

import android.content.Context;

/**
 * The product's version, read once from the package at start.
 */
public class ProductConfigs {
    private static String sVersionName = "";

    public static void init(Context context) {
        try {
            sVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getVersionName() {
        return sVersionName;
    }
}
