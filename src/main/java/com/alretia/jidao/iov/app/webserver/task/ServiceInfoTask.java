/*
 * GETs one service by serviceId and returns it as a ServiceEntity. ServiceListTask returns the
 * same type in a list.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.ServiceEntity;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 服务详情
 */
public class ServiceInfoTask extends BaseTask {
    public ServiceInfoTask(boolean async, BodyJO body, MyAppServerCallBack<ServiceEntity> callBack) {
        super(TaskType.GET, UserWebUrl.SERVICE_INFO, async, body, callBack, null);
    }

    public static class BodyJO {
        public String serviceId;
    }
}
