/*
 * Asks by GET whether the service-fee red dot should show for teamId. The reply holds a single int
 * flag rather than a boolean.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 服务费小红点 (alarmFlag 1 = show)
 */
public class FeeRedDotTask extends BaseTask {
    public FeeRedDotTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.GET, UserWebUrl.WORK_FEE_RED_DOT, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
    }

    public final static class ResJO {
        public int alarmFlag;
    }
}
