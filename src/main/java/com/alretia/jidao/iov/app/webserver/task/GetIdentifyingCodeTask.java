/*
 * POSTs a mobile number with a purpose code so that a verification code is sent. The codes then
 * travel in the bodies of LoginTask, DelTeamTask and DelAccountTask.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * 发送短信验证码 (type: 1 注册 2 密码 3/4 旧/新手机 5 登录 6 解散团队 7 删除账号)
 */
public class GetIdentifyingCodeTask extends BaseTask {
    public GetIdentifyingCodeTask(boolean async, BodyJO body, BaseCallback callBack) {
        super(TaskType.POST, UserWebUrl.GET_AUTH_CODE, async, body, callBack, null);
    }

    public static class BodyJO {
        public String mobile;
        public int type;
    }

    public final static class ResJO {
    }
}
