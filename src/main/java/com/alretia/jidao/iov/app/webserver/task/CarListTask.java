package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.AppCar;

/**
 * 车辆列表 of the team as a department tree; the URL picks all, in-range or signed (private) cars
 */
public class CarListTask extends BaseTask {
    public CarListTask(boolean async, String url, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.GET, url, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
    }

    public final static class ResJO {
        public AppCar appCar;
    }
}
