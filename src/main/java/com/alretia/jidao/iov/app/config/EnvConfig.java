package com.alretia.jidao.iov.app.config;

import com.alretia.jidao.iov.app.ZoomApplication;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;

/**
 * The server environments; each one's host is a line of assets/env.properties.
 */
public enum EnvConfig {
    DEV, TEST, RELEASE;

    /** The environment chosen on this device (DEV until another is saved). */
    public static EnvConfig getEnvType() {
        return SharedPreferencesUtils.getEnvConfig(ZoomApplication.getInstance());
    }
}
