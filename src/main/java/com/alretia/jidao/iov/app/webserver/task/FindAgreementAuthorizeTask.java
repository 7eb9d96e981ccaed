/*
 * Describes a GET to UserWebUrl.FIND_AGREEMENT_AUTHORIZE that sends no body and returns the
 * agreement texts plus concealId and serviceId, the same two fields AgreeAuthorizeTask.BodyJo
 * posts back.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

public class FindAgreementAuthorizeTask extends BaseTask {
    public FindAgreementAuthorizeTask(boolean async, MyAppServerCallBack<ResJo> callBack) {
        // null takes the body slot because this request has no parameters.
        super(TaskType.GET, UserWebUrl.FIND_AGREEMENT_AUTHORIZE, async, null, callBack, null);
    }

    public static class ResJo {
        /*
         *授权人id，类型为集团帐号
         */
        public String concealId;

        /**
         * 最新内容
         */
        public String updateContent;

        /**
         * 第一次内容
         */
        public String firstContent;

        /**
         * 此次授权的协议id
         */
        public String serviceId;
    }
}
