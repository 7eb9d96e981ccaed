/*
 * Describes a GET to CarWebUrl.ALARM_CLEAR carrying the teamId in BodyJO; the result type has no
 * fields. CarWebUrl.initUrl must run first, or the address read here is null.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * 清除报警
 */
public class AlarmClearTask extends BaseTask {
    public AlarmClearTask(boolean async, AlarmClearTask.BodyJO bodyJO, BaseCallback<ResJO> callBack) {
        super(TaskType.GET, CarWebUrl.ALARM_CLEAR, async, bodyJO, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
    }

    public final static class ResJO {
    }
}
