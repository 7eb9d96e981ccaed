/*
 * GETs one team's information by teamId and returns it as a Team. This is the same model
 * TeamListTask returns in a list and CreateTeamTask sends.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 团队信息
 */
public class TeamInfoTask extends BaseTask {
    public TeamInfoTask(boolean async, BodyJO body, MyAppServerCallBack<Team> callBack) {
        super(TaskType.GET, UserWebUrl.TEAM_INFO, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
    }
}
