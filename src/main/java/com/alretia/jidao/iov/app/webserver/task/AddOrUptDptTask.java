/*
 * Adds or edits one department by POSTing teamId, dptId, dptName and upDptId in one body. The same
 * task serves both cases, and dptId alone decides which.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 添加或编辑部门 (dptId empty = add)
 */
public class AddOrUptDptTask extends BaseTask {
    public AddOrUptDptTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.ADD_OR_UPT_DPT, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
        public String dptId;
        public String dptName;
        public String upDptId;
    }

    /**
     * This reply type has no fields, so the callback learns only whether the call succeeded or
     * failed.
     */
    public final static class ResJO {
    }
}
