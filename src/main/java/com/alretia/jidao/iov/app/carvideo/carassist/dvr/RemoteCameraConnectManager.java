package com.alretia.jidao.iov.app.carvideo.carassist.dvr;

/**
 * The link to a dash camera's own Wi-Fi server, set while a screen talks to the camera.
 */
public class RemoteCameraConnectManager {
    private static String sCameraHost;

    public static void connect(String host) {
        sCameraHost = host;
    }

    public static String getCameraHost() {
        return sCameraHost;
    }

    /**
     * Drops the link when the screen closes.
     */
    public static void destory() {
        sCameraHost = null;
    }
}
