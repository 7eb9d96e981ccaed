/*
 * POSTs a teamId with a list of department ids and gets back live car positions and counts as one
 * CarLocationEntity. DptCarListTask takes the same body shape but returns the department tree
 * instead.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationEntity;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

import java.util.ArrayList;

/**
 * 车辆实时位置与统计 of the chosen departments (empty = the team)
 */
public class CarLocationTask extends BaseTask {
    public CarLocationTask(boolean async, BodyJO body, MyAppServerCallBack<CarLocationEntity> callBack) {
        super(TaskType.POST, CarWebUrl.HOME_LOCATION, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
        public ArrayList<String> dptIds;
    }
}
