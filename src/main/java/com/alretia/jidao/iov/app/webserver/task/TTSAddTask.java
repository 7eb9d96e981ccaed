/*
 * Saves a new voice phrase by POSTing its content. The reply has no fields, so the stored list
 * must be fetched again with TTSListTask to see the change.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 添加常用指令
 */
public class TTSAddTask extends BaseTask {
    public TTSAddTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.TTS_ADD, async, body, callBack, null);
    }

    public static class BodyJO {
        public String content;
    }

    public final static class ResJO {
    }
}
