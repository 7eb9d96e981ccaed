/*
 * Looks up a team by GET using its team code, tdCode, and returns a Team. JoinTeamTask then sends
 * the same tdCode to apply for membership.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 按团队码查团队
 */
public class TeamCodeViewTask extends BaseTask {
    public TeamCodeViewTask(boolean async, BodyJO body, MyAppServerCallBack<Team> callBack) {
        super(TaskType.GET, UserWebUrl.TEAM_CODE_VIEW, async, body, callBack, null);
    }

    public static class BodyJO {
        public String tdCode;
    }
}
