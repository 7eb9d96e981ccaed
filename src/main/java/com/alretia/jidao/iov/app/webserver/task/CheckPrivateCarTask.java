package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * 合约外车辆校验
 */
public class CheckPrivateCarTask extends BaseTask{
    /**
     * The callback is raw, and ResJO has no fields.
     */
    public CheckPrivateCarTask(boolean async, CheckPrivateCarTask.BodyJO bodyJO, BaseCallback callBack) {
        super(TaskType.POST, CarWebUrl.CHECK_PRIVATE_CAR, async, bodyJO, callBack, null);
    }

    public static class BodyJO {
        public String teamId;  //车组id  车组id，平台全局唯一标识。 1、新增车，不用传；  2、维护车，传车辆所在的车组id。
    }

    public final static class ResJO {
    }
}
