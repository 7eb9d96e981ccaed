/*
 * Describes a POST to UserWebUrl.AGREE_AUTHORIZE that sends concealId and serviceId in BodyJo; the
 * fieldless ResJO only types the callback.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 *  授权人id，类型为集团帐号
 *  concealId
 *  string required *授权人id
 *
 *  此次授权的协议id
 *  serviceId	string	required *此次授权的协议id
 *
 */
public class AgreeAuthorizeTask extends BaseTask {
    public AgreeAuthorizeTask(boolean async, BodyJo body, MyAppServerCallBack<ResJO> callBack) {
        // The URL is read from the static field when the task is built, so a value assigned to
        // that field later does not reach this task.
        super(TaskType.POST, UserWebUrl.AGREE_AUTHORIZE, async, body, callBack, null);
    }

    public static class BodyJo {
        /*授权人id，类型为集团帐号*/
        public String concealId;

        /*此次授权的协议id*/
        public String serviceId;
    }

    public final static class ResJO {

    }
}
