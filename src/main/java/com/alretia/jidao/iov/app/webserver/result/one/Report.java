package com.alretia.jidao.iov.app.webserver.result.one;

import com.alretia.jidao.iov.app.webserver.task.ReportTask;

import java.util.ArrayList;

/**
 * A trip report for one period; totalDay holds the same totals over all time (its own traces
 * and totalDay stay empty).
 */
public class Report {
    public ReportTask.BodyJO.Param param;
    public int totalTraceNums;
    public String totalDistance;
    public String totalDuration;
    public String totalFee;
    public String averageSpeed;
    public String totalOil;
    public ArrayList<ReportTraces> traces;
    public Report totalDay;
}
