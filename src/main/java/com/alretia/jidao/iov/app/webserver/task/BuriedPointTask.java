/*
 * Describes a POST to UserWebUrl.BURIED_POINT that reports an enum code and a type, with no fields
 * expected back.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 上传枚举值
 */
public class BuriedPointTask extends BaseTask {
    public BuriedPointTask(boolean async, BuriedPointTask.BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.BURIED_POINT, async, body, callBack, null);

    }

    /**
     * Unset fields are sent as 0, which for type is the first listed mode.
     */
    public static class BodyJO {
        public int code; //槽点枚举code
        public int type; // 0 - 拉，1 - 打开指定界面
    }

    public final static class ResJO {
    }
}
