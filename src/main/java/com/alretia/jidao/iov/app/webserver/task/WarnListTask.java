package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 单车报警列表, one page (from 1); the answer has the shape of today's alarms
 */
public class WarnListTask extends BaseTask {
    public WarnListTask(boolean async, BodyJO body, MyAppServerCallBack<TodayWarnTask.ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.WARN_LIST, async, body, callBack, null);
    }

    public static class BodyJO {
        public String carId;
        public int page;
    }
}
