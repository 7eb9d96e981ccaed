/*
 * Describes a GET to CarWebUrl.GET_VEHICLE_TYPE that picks a dictionary list by groupName.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.dict.VehicleType;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

import java.util.ArrayList;

/**
 * 添加车辆 车型查询字典
 */
public class GetVehicleTypeTask extends BaseTask {
    /**
     * The callback is typed with ArrayList<VehicleType> directly, so ResJO below plays no part in
     * the result.
     */
    public GetVehicleTypeTask(boolean async, BodyJO bodyJO, MyAppServerCallBack<ArrayList<VehicleType>> callBack) {
        super(TaskType.GET, CarWebUrl.GET_VEHICLE_TYPE, async, bodyJO, callBack, null);
    }

    public static class BodyJO {
        public String groupName; // 下拉类型 ：车型（vcl_type）  品牌（vcl_brand） 默认车型
    }

    public final static class ResJO {
    }
}
