/*
 * GETs the ads for one int placement type. The callback receives them as a bare ArrayList of
 * AdEntity, with no wrapper type around the list.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.AdEntity;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

import java.util.ArrayList;

/**
 * 广告列表 (type 1 = start screen)
 */
public class GetAdTask extends BaseTask {
    public GetAdTask(boolean async, BodyJO body, MyAppServerCallBack<ArrayList<AdEntity>> callBack) {
        super(TaskType.GET, CarWebUrl.GET_AD, async, body, callBack, null);
    }

    public static class BodyJO {
        public int type;
    }
}
