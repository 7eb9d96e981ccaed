package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Report;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 行程报表 of a car for the period type (1 日 2 月 3 年 4 累计) holding searchDate, a page of
 * its trips at a time.
 */
public class ReportTask extends BaseTask {
    public ReportTask(boolean async, BodyJO body, MyAppServerCallBack<Report> callBack) {
        super(TaskType.POST, CarWebUrl.REPORT, async, body, callBack, null);
    }

    public static class BodyJO {
        public int type;
        public String carId;
        public String searchDate;
        /** The cursor of the previous reply; null = first page. */
        public Param param;

        /** The server's paging cursor, sent back as it came. */
        public static class Param {
            public int page;
        }
    }
}
