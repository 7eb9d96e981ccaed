/*
 * Deletes one department by POSTing dptId with an int force flag. The reply has no fields.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 删除部门 (force 1 = also when not empty)
 */
public class DelDptTask extends BaseTask {
    public DelDptTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.DPT_DELETE, async, body, callBack, null);
    }

    public static class BodyJO {
        public String dptId;
        /**
         * force is an int, not a boolean. Its Java default is 0, so a body that never sets it
         * sends the non-forced delete.
         */
        public int force;
    }

    public final static class ResJO {
    }
}
