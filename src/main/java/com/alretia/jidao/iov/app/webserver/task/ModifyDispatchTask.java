/*
 * Changes a dispatch job's status by POSTing dispatchId with a new int status. The reply has no
 * fields, and TracePointTask accepts the same kind of dispatchId to fetch the job's track.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 修改派单状态
 */
public class ModifyDispatchTask extends BaseTask {
    public ModifyDispatchTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.MODIFY_DISPATCH, async, body, callBack, null);
    }

    public static class BodyJO {
        public String dispatchId;
        public int status;
    }

    public final static class ResJO {
    }
}
