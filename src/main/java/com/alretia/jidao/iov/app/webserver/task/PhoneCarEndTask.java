/*
 * Ends phone-based use of a car by POSTing carId with the phone's latitude and longitude as
 * doubles. PhoneCarStartTask sends an identical body, and the reply has no fields.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 结束手机用车
 */
public class PhoneCarEndTask extends BaseTask {
    public PhoneCarEndTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.PHONE_CAR_END, async, body, callBack, null);
    }

    public static class BodyJO {
        public String carId;
        public double latitude;
        public double longitude;
    }

    public final static class ResJO {
    }
}
