package com.alretia.jidao.iov.app.webserver.result.one;

/**
 * One bar of the report chart: the period starting at times (ms) and its distance (km).
 */
public class ReportChart {
    public long times;
    public double distance;
}
