/*
 * GETs the driver's finished jobs with no body. The callback receives a bare ArrayList of
 * DriverHistoryEntity, with no wrapper type like DriverBoardTask's ResJO.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.DriverHistoryEntity;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

import java.util.ArrayList;

/**
 * 往期派单: the driver's finished jobs
 */
public class DriverHistoryTask extends BaseTask {
    public DriverHistoryTask(boolean async, MyAppServerCallBack<ArrayList<DriverHistoryEntity>> callBack) {
        super(TaskType.GET, UserWebUrl.DRIVER_HISTORY, async, null, callBack, null);
    }
}
