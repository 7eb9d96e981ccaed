package com.alretia.jidao.iov.app.webserver.result.one;

import com.alretia.jidao.iov.app.webserver.result.cartrace.GpsLatLng;

import java.io.Serializable;
import java.util.List;

/**
 * A trip to show on the map; filled by JSON from a WarnEntity or a ReportTraceDtos.
 */
public class TraceDetailShow implements Serializable {
    public String carId;
    public String lisence;
    public long startTime;
    public long endTime;
    public List<GpsLatLng> gpsList;
}
