/*
 * Describes the POST request for CarWebUrl.UN_BIND. The body names one car by carId, and the
 * callback gets a ResJO with no fields.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 解绑设备
 */
public class UnbindCarTask extends BaseTask {
    public UnbindCarTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.UN_BIND, async, body, callBack, null);
    }

    public static class BodyJO {
        public String carId;
    }

    public final static class ResJO {
    }
}
