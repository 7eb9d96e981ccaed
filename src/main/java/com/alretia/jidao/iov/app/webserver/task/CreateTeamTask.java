/*
 * Creates a team by POSTing the creator's password and realName along with a nested Team object.
 * The reply has no fields.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 创建团队
 */
public class CreateTeamTask extends BaseTask {
    public CreateTeamTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.CREATE_TEAM, async, body, callBack, null);
    }

    public static class BodyJO {
        public String password;
        public String realName;
        /**
         * This is the same Team type that TeamInfoTask, TeamCodeViewTask and TeamListTask return,
         * so one model serves both as request data and as reply data.
         */
        public Team team;
    }

    public final static class ResJO {
    }
}
