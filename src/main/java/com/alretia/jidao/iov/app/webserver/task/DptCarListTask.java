/*
 * POSTs a teamId with a list of department ids and gets back the departments with their cars as
 * one MapDpt tree. The body has the same shape as the one CarLocationTask sends.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.MapDpt;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

import java.util.ArrayList;

/**
 * 部门车辆树 of the chosen departments (empty = the team)
 */
public class DptCarListTask extends BaseTask {
    public DptCarListTask(boolean async, BodyJO body, MyAppServerCallBack<MapDpt> callBack) {
        super(TaskType.POST, CarWebUrl.DPT_CAR_LIST, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
        public ArrayList<String> dptIds;
    }
}
