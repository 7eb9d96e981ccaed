package com.alretia.jidao.iov.app.webserver.result.one;

import java.io.Serializable;

/**
 * A finished dispatch job of the driver.
 */
public class DriverHistoryEntity implements Serializable {
    public String dispatchId;
    public String lisence;
    public long startTime;
    public long endTime;
}
