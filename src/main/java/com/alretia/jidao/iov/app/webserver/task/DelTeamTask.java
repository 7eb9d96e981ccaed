/*
 * Disbands a team by POSTing teamId with a code, which GetIdentifyingCodeTask sends for its
 * disband type. The reply has no fields.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 解散团队
 */
public class DelTeamTask extends BaseTask {
    public DelTeamTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.DEL_TEAM, async, body, callBack, null);
    }

    public static class BodyJO {
        public String code;
        public String teamId;
    }

    public final static class ResJO {
    }
}
