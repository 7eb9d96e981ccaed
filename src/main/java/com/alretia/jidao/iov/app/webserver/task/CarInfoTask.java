/*
 * Fetches one car's details by GET, keyed only by carId. The callback receives a CarInfoEntity
 * directly, with no wrapper type around it.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 车辆详情
 */
public class CarInfoTask extends BaseTask {
    public CarInfoTask(boolean async, BodyJO body, MyAppServerCallBack<CarInfoEntity> callBack) {
        super(TaskType.GET, CarWebUrl.CAR_INFO, async, body, callBack, null);
    }

    public static class BodyJO {
        public String carId;
    }
}
