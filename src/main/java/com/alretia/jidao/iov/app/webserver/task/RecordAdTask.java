/*
 * POSTs one ad event, made of keyId and an int type, to the record URL. The reply goes to a plain
 * BaseCallback with no typed result.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * 广告记录 (type 1 展示 2 点击)
 */
public class RecordAdTask extends BaseTask {
    public RecordAdTask(boolean async, BodyJO body, BaseCallback callBack) {
        super(TaskType.POST, CarWebUrl.RECORD_ADD, async, body, callBack, null);
    }

    public static class BodyJO {
        public String keyId;
        public int type;
    }
}
