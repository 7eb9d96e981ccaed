/*
 * POSTs teamId, department ids and a page number, and gets back one page of today's alarms along
 * with the totals and the page count.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.WarnEntity;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

import java.util.ArrayList;

/**
 * 今日报警, one page (from 1); the counts are texts
 */
public class TodayWarnTask extends BaseTask {
    public TodayWarnTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.TODAY_WARN, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
        public ArrayList<String> dptIds;
        /**
         * Pages count from 1, so the int default of 0 must be replaced before sending.
         */
        public int page;
    }

    public final static class ResJO {
        /**
         * Further pages exist while page is below totalPage. For example, page 2 of totalPage 3
         * still has one page left.
         */
        public int totalPage;
        public int page;
        /**
         * The three severity counts arrive as strings, so they must be parsed before any
         * arithmetic.
         */
        public String highCount;
        public String middleCount;
        public String lowCount;
        public ArrayList<WarnEntity> alarms;
    }
}
