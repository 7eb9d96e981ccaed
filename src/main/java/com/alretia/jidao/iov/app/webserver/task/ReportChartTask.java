/*
 * POSTs a car, a period type and searchDate, and gets back the bar-chart buckets as a list of
 * ReportChart. It takes the same three fields as ReportTask but has no paging cursor.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.ReportChart;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

import java.util.ArrayList;

/**
 * 报表柱状图: buckets of the period type (1 日 2 月 3 年 4 累计) before searchDate, newest first
 */
public class ReportChartTask extends BaseTask {
    public ReportChartTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.REPORT_CHART, async, body, callBack, null);
    }

    public static class BodyJO {
        public int type;
        public String carId;
        /**
         * searchDate is a plain string and is not checked here, so its format rests with the
         * caller.
         */
        public String searchDate;
    }

    public final static class ResJO {
        public ArrayList<ReportChart> list;
    }
}
