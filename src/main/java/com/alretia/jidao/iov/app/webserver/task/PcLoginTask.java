/*
 * POSTs the qrCode read from a scan to approve a desktop login. The reply goes to a plain
 * BaseCallback with no typed result.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * 扫码登录电脑端
 */
public class PcLoginTask extends BaseTask {
    public PcLoginTask(boolean async, BodyJO body, BaseCallback callBack) {
        super(TaskType.POST, UserWebUrl.PC_LOGIN, async, body, callBack, null);
    }

    public static class BodyJO {
        public String qrCode;
    }
}
