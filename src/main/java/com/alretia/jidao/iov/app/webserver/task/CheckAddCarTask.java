/*
 * Describes a POST of a teamId to CarWebUrl.CHECK_ADD_CAR; the callback is a raw BaseCallback, so
 * no result type is bound to it.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * 校验车组是否可以加车
 */
public class CheckAddCarTask extends BaseTask{
    public CheckAddCarTask(boolean async, CheckAddCarTask.BodyJO bodyJO, BaseCallback callBack) {
        super(TaskType.POST, CarWebUrl.CHECK_ADD_CAR, async, bodyJO, callBack, null);
    }

    public static class BodyJO {
        public String teamId;  //车组id  车组id，平台全局唯一标识。 1、新增车，不用传；  2、维护车，传车辆所在的车组id。
    }

    public final static class ResJO {
    }
}
