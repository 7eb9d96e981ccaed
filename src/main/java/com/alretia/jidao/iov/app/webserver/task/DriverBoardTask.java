/*
 * Fetches the driver's board by GET with no body, so nothing in the request itself names the
 * driver. The reply carries the open jobs as DriverOutCar entries plus a count.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.DriverOutCar;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

import java.util.ArrayList;

/**
 * 司机看板: open jobs and the count of past ones
 */
public class DriverBoardTask extends BaseTask {
    public DriverBoardTask(boolean async, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.GET, UserWebUrl.DRIVER_BOARD, async, null, callBack, null);
    }

    public final static class ResJO {
        /**
         * This is only a count. The finished jobs themselves come from DriverHistoryTask.
         */
        public int historyJobNum;
        public ArrayList<DriverOutCar> list;
    }
}
