/*
 * Starts phone-based use of a car by POSTing carId with the phone's latitude and longitude as
 * doubles. PhoneCarEndTask sends an identical body, and the reply has no fields.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 开始手机用车
 */
public class PhoneCarStartTask extends BaseTask {
    public PhoneCarStartTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.PHONE_CAR_START, async, body, callBack, null);
    }

    public static class BodyJO {
        public String carId;
        public double latitude;
        public double longitude;
    }

    public final static class ResJO {
    }
}
