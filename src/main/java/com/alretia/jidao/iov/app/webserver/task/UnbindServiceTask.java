/*
 * Describes the POST request for CarWebUrl.UN_BIND_SERVICE. It has the same carId-only body as the
 * car unbind task and hands a field-less ResJO to the callback.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 解绑服务
 */
public class UnbindServiceTask extends BaseTask {
    public UnbindServiceTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.UN_BIND_SERVICE, async, body, callBack, null);
    }

    public static class BodyJO {
        public String carId;
    }

    public final static class ResJO {
    }
}
