/*
 * GETs one car's live position and details as a SingleCarLocationEntity, keyed by carId and din
 * together. CarLocationTask is the counterpart for many cars and takes department ids instead.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.SingleCarLocationEntity;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 单车实时位置与详情
 */
public class SingleCarLocationTask extends BaseTask {
    public SingleCarLocationTask(boolean async, BodyJO body, MyAppServerCallBack<SingleCarLocationEntity> callBack) {
        super(TaskType.GET, CarWebUrl.HOME_SINGLE_CAR, async, body, callBack, null);
    }

    public static class BodyJO {
        public String carId;
        public String din;
    }
}
