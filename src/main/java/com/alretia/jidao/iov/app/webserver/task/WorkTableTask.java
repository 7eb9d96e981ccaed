/*
 * Describes a GET request for UserWebUrl.WORK_TABLE keyed by a team id. The callback is typed to
 * receive the reply as an ArrayList of WorkTable entries, with no wrapper object.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.WorkTable;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

import java.util.ArrayList;

/**
 * 工作台
 */
public class WorkTableTask extends BaseTask {
    public WorkTableTask(boolean async, BodyJO body, MyAppServerCallBack<ArrayList<WorkTable>> callBack) {
        super(TaskType.GET, UserWebUrl.WORK_TABLE, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
    }
}
