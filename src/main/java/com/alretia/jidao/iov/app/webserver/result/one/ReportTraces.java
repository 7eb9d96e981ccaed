package com.alretia.jidao.iov.app.webserver.result.one;

import java.util.ArrayList;

/**
 * The trips of one day in a report.
 */
public class ReportTraces {
    public String day;
    public String week;
    public int totalDaySize;
    public String totalDayDistance;
    public ArrayList<ReportTraceDtos> traceDtos;
}
