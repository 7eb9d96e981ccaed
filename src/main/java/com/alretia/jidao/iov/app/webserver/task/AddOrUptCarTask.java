package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 添加或修改车辆: the car as JSON; no carId = a new car.
 */
public class AddOrUptCarTask extends BaseTask {
    public AddOrUptCarTask(boolean async, CarInfoEntity body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.ADD_OR_UPT_CAR, async, body, callBack, null);
    }

    /** The car with its plate changed, to send. */
    public static CarInfoEntity license(CarInfoEntity car, String plate) {
        car.setLisence(plate);
        return car;
    }

    public final static class ResJO {
    }
}
