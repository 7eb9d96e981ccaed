/*
 * Deletes one saved voice phrase by POSTing its keyId. The reply has no fields, so the new list
 * must be fetched again with TTSListTask.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 删除常用指令
 */
public class TTSDeleteTask extends BaseTask {
    public TTSDeleteTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.TTS_DELETE, async, body, callBack, null);
    }

    public static class BodyJO {
        public String keyId;
    }

    public final static class ResJO {
    }
}
