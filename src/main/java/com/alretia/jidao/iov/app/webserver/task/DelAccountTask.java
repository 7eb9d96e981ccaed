/*
 * Deletes the account by POSTing the mobile number and a code, which GetIdentifyingCodeTask sends
 * for its account-deletion type.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 删除账号: result false = refused for reason
 */
public class DelAccountTask extends BaseTask {
    public DelAccountTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.DEL_ACCOUNT, async, body, callBack, null);
    }

    public static class BodyJO {
        public String code;
        public String mobile;
    }

    public final static class ResJO {
        /**
         * The call can succeed while result is false, so a callback must test this flag as well as
         * success.
         */
        public boolean result;
        public String reason;
    }
}
