/*
 * Describes the POST request for UserWebUrl.VALID_CODE, which sends a mobile, a code and an int
 * type together; the reply goes to an untyped BaseCallback.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * 校验短信验证码
 */
public class ValidCodeTask extends BaseTask {
    public ValidCodeTask(boolean async, BodyJO body, BaseCallback callBack) {
        super(TaskType.POST, UserWebUrl.VALID_CODE, async, body, callBack, null);
    }

    public static class BodyJO {
        public String mobile;
        public String code;
        public int type;
    }
}
