/*
 * GETs the current phone-based car-use state with no body and returns it as a PhoneCarEnter.
 * PhoneCarStartTask and PhoneCarEndTask are the tasks that change this state.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.PhoneCarEnter;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 手机用车状态
 */
public class PhoneCarEnterTask extends BaseTask {
    public PhoneCarEnterTask(boolean async, MyAppServerCallBack<PhoneCarEnter> callBack) {
        super(TaskType.GET, CarWebUrl.PHONE_CAR_ENTER, async, null, callBack, null);
    }
}
