/*
 * POSTs text content to be spoken on the device named by din. TTSAddTask, TTSListTask and
 * TTSDeleteTask manage stored phrases as content strings in the same form.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

/**
 * 下发语音指令
 */
public class SendTTSTask extends BaseTask {
    public SendTTSTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.SEND_TTS, async, body, callBack, null);
    }

    public static class BodyJO {
        public String din;
        public String content;
    }

    public final static class ResJO {
    }
}
