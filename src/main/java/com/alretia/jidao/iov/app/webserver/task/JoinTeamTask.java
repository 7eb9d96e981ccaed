/*
 * Applies to join a team by POSTing tdCode with dptId, realName and password. TeamCodeViewTask
 * takes the same tdCode to fetch the team itself.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 申请加入团队
 */
public class JoinTeamTask extends BaseTask {
    public JoinTeamTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.JOIN_TEAM, async, body, callBack, null);
    }

    public static class BodyJO {
        public String password;
        public String tdCode;
        public String dptId;
        public String realName;
    }

    public final static class ResJO {
    }
}
