/*
 * GETs the user's message switches with no body. The reply is a MsgSwitch, the same type
 * SetMsgSwitchTask sends to change them.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.user.MsgSwitch;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 消息开关
 */
public class GetMsgSwitchTask extends BaseTask {
    public GetMsgSwitchTask(boolean async, MyAppServerCallBack<MsgSwitch> callBack) {
        super(TaskType.GET, UserWebUrl.GET_MSG_SWITCH, async, null, callBack, null);
    }
}
