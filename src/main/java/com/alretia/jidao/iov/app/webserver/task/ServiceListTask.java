/*
 * GETs the services of teamId as a bare ArrayList of ServiceEntity. ServiceInfoTask fetches a
 * single service in full, and BindCarTask also takes a serviceId.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.ServiceEntity;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

import java.util.ArrayList;

/**
 * 团队的服务列表
 */
public class ServiceListTask extends BaseTask {
    public ServiceListTask(boolean async, BodyJO body, MyAppServerCallBack<ArrayList<ServiceEntity>> callBack) {
        super(TaskType.GET, UserWebUrl.SERVICE_LIST, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
    }
}
