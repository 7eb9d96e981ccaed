/*
 * GETs the user's teams with no body. The list comes wrapped in ResJO.teamList as Team objects,
 * the same type TeamInfoTask returns for a single team.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

import java.util.ArrayList;

/**
 * 用户的团队列表
 */
public class TeamListTask extends BaseTask {
    public TeamListTask(boolean async, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.GET, UserWebUrl.TEAM_LIST, async, null, callBack, null);
    }

    public final static class ResJO {
        public ArrayList<Team> teamList;
    }
}
