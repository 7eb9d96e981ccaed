/*
 * Deletes one car by POSTing its carId. The reply type is empty, so the callback learns only
 * whether the call succeeded.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 删除车辆
 */
public class DelCarTask extends BaseTask {
    public DelCarTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.DEL_CAR, async, body, callBack, null);
    }

    public static class BodyJO {
        public String carId;
    }

    public final static class ResJO {
    }
}
