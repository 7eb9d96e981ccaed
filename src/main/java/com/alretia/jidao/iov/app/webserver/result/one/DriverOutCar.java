package com.alretia.jidao.iov.app.webserver.result.one;

import java.io.Serializable;

/**
 * A dispatch job of the driver; type 3 = ended by force.
 */
public class DriverOutCar implements Serializable {
    public String dispatchId;
    public int type;
    public String lisence;
    public String address;
    public long startTime;
}
