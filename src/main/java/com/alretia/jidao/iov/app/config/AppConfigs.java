package com.alretia.jidao.iov.app.config;

import android.content.Context;

/**
 * Fixed identifiers of this build.
 */
public class AppConfigs {
    private static final AppConfigs INSTANCE = new AppConfigs();
    /**
     * Raise it to show the welcome screen once more after an update.
     */
    private static final int WELCOME_PICTURE_VERSION = 1;
    /**
     * No WeChat app is registered for this build.
     */
    private static final String WEI_XIN_APP_ID = "";

    private String mTempFileProviderAuthorities;

    private AppConfigs() {
    }

    public static void init(Context context) {
        // Must match the provider declared in the manifest.
        INSTANCE.mTempFileProviderAuthorities = context.getPackageName() + ".fileprovider";
    }

    public static AppConfigs getInstance() {
        return INSTANCE;
    }

    public int getWelComePictureVersion() {
        return WELCOME_PICTURE_VERSION;
    }

    public String getWeiXinAppId() {
        return WEI_XIN_APP_ID;
    }

    public String getTempFileProviderAuthorities() {
        return mTempFileProviderAuthorities;
    }
}
