/*
 * POSTs a MsgSwitch, the same type GetMsgSwitchTask returns. A fetched object therefore carries
 * every switch, and it has to be trimmed before it is sent here. The reply has no fields.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.user.MsgSwitch;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 设置消息开关: only the changed switch is non-null.
 */
public class SetMsgSwitchTask extends BaseTask {
    public SetMsgSwitchTask(boolean async, MsgSwitch body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.SET_MSG_SWITCH, async, body, callBack, null);
    }

    public final static class ResJO {
    }
}
