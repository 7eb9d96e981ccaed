/*
 * Invites a person into teamId, under dptId, by POSTing their mobile number. The reply goes to a
 * plain BaseCallback, so there is no typed result.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * 手机号邀请加入团队
 */
public class InviteTeamTask extends BaseTask {
    public InviteTeamTask(boolean async, BodyJO body, BaseCallback callBack) {
        super(TaskType.POST, UserWebUrl.INVITE_TEAM, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
        public String dptId;
        public String mobile;
    }
}
