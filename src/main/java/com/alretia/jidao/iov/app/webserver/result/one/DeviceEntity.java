package com.alretia.jidao.iov.app.webserver.result.one;

import java.io.Serializable;

/**
 * A terminal type included in a service plan.
 */
public class DeviceEntity implements Serializable {
    public int deviceType;
    public String deviceName;
}
