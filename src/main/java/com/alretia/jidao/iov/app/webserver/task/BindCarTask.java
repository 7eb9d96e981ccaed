/*
 * Binds a car to a service and a device by POSTing carId, serviceId, a device type code, sn and
 * din together. The reply has no fields to read.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 车辆绑定服务与设备
 */
public class BindCarTask extends BaseTask {
    public BindCarTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.BIND_CAR, async, body, callBack, null);
    }

    public static class BodyJO {
        public String carId;
        public String serviceId;
        /**
         * deviceType is a plain int code, and nothing in the shown code names its values.
         */
        public int deviceType;
        public String sn;
        public String din;
    }

    public final static class ResJO {
    }
}
