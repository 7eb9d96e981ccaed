package com.alretia.jidao.iov.app.webserver.result.one;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A service plan of the team; bindFlag 1 = already bound to a car.
 */
public class ServiceEntity implements Serializable {
    public String serviceId;
    public String serviceName;
    public String serviceCode;
    public long endTimestamp;
    public int bindFlag;
    public ArrayList<DeviceEntity> deviceList;
}
