package com.alretia.jidao.iov.app.webserver.url;

import com.alretia.jidao.iov.app.ZoomApplication;
import com.alretia.jidao.iov.app.config.EnvConfig;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;

/**
 * Sets every BaseUrl prefix from the host of the chosen environment in assets/env.properties:
 * an API prefix is "host/prefixName", the H5 hosts "host/h5/" and "host/saleh5/". Then it
 * rebuilds the three URL classes.
 */
public final class EnvUrlManager {
    private static int sDevPort;

    private EnvUrlManager() {
    }

    /** Replaces the port of the DEV host (tests point it at their own server); 0 keeps the file's. */
    public static void setPort(int port) {
        sDevPort = port;
    }

    public static void init() {
        EnvConfig env = EnvConfig.getEnvType();
        Properties hosts = new Properties();
        try (InputStream in = ZoomApplication.getInstance().getAssets().open("env.properties")) {
            hosts.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("assets/env.properties unreadable", e);
        }
        String host = hosts.getProperty(env.name());
        if (env == EnvConfig.DEV && sDevPort > 0) {
            host = host.replaceFirst(":\\d+$", "") + ":" + sDevPort;
        }
        try {
            for (Field f : BaseUrl.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
                    f.set(null, host + "/" + f.getName());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        BaseUrl.h5Host = host + "/h5/";
        BaseUrl.saleH5Host = host + "/saleh5/";
        UserWebUrl.initUrl();
        CarWebUrl.initUrl();
        WebViewUrl.initUrl();
    }
}
