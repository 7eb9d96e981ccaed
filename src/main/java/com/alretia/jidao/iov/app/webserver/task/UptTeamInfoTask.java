package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 编辑团队信息: the team as JSON, answered with the saved team
 */
public class UptTeamInfoTask extends BaseTask {
    public UptTeamInfoTask(boolean async, Team body, MyAppServerCallBack<Team> callBack) {
        super(TaskType.POST, UserWebUrl.UPT_TEAM_INFO, async, body, callBack, null);
    }
}
