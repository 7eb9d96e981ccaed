/*
 * Plain int codes for the kind of bound device; 1 to 4 are kinds, 99 separate.
 */
package com.alretia.jidao.iov.app.constant;

/**
 * 绑定装置类型，99 表示未绑定
 */
public class DeviceType {
    public static final int DEVICE_OBD = 1;
    public static final int DEVICE_VIDEO = 2;
    public static final int DEVICE_ADAS = 3;
    public static final int DEVICE_FREEZE = 4;
    public static final int DEVICE_NULL = 99;
}
