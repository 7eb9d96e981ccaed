package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.TraceDetailShow;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 轨迹点: a car's track between two times, or the track of a dispatch job
 */
public class TracePointTask extends BaseTask {
    public TracePointTask(boolean async, BodyJO body, MyAppServerCallBack<TraceDetailShow> callBack) {
        super(TaskType.POST, CarWebUrl.TRACE_POINT, async, body, callBack, null);
    }

    public static class BodyJO {
        public String carId;
        public String dispatchId;
        public Long startTime;
        public Long endTime;
    }
}
