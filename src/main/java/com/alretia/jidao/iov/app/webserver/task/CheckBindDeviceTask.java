/*
 * Describes a POST to CarWebUrl.CHECK_BIND_DEVICE; the body parameter is a plain Object, so BodyJO
 * is one shape it may take, and ResJO carries the bind state as a boxed Integer that can hold
 * null.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * 获取设备与车辆绑定状态
 */
public class CheckBindDeviceTask extends BaseTask{
    public CheckBindDeviceTask(boolean async, Object body, BaseCallback callBack) {
        super(TaskType.POST, CarWebUrl.CHECK_BIND_DEVICE, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;  //车组id  车组id，平台全局唯一标识。 1、新增车，不用传；  2、维护车，传车辆所在的车组id。
    }

    public final static class ResJO {
        public Integer bindFlag;  //设备绑定状态
    }
}
