package com.alretia.jidao.iov.app.webserver.result.one;

import java.io.Serializable;

/**
 * One trip of a report; day, week and the day totals are copied in from its ReportTraces.
 */
public class ReportTraceDtos implements Serializable {
    public String day;
    public String week;
    public int totalNum;
    public String totalMile;
    public long startTime;
    public long endTime;
    public String distance;
}
