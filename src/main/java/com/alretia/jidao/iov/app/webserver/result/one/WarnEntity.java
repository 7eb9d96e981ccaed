package com.alretia.jidao.iov.app.webserver.result.one;

import com.alretia.jidao.iov.app.webserver.result.cartrace.GpsLatLng;

import java.io.Serializable;
import java.util.List;

/**
 * One alarm of a car. Converted to TraceDetailShow through JSON, so shared names must match.
 */
public class WarnEntity implements Serializable {
    public int alarmId;
    public String alarmName;
    public String carId;
    public String lisence;
    public long alarmTime;
    public double latitude;
    public double longitude;
    public long startTime;
    public long endTime;
    public List<GpsLatLng> gpsList;
}
