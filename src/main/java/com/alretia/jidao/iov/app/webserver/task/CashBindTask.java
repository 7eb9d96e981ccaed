/*
 * Binds or unbinds a cash-out account by POSTing authCode with two int codes, type and bind. The
 * class comment lists the values of both codes, and the reply type is empty.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 提现账号绑定 (type 1 支付宝 2 微信; bind 1 绑定 0 解绑)
 */
public class CashBindTask extends BaseTask {
    public CashBindTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.CASH_BIND_UP, async, body, callBack, null);
    }

    public static class BodyJO {
        public String authCode;
        public int type;
        public int bind;
    }

    public final static class ResJO {
    }
}
