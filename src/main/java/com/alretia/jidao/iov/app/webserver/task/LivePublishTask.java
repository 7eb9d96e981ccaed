/*
 * Describes a POST to CarWebUrl.LIVE_PUBLISH whose ResJO.data returns the stream's liveUrl and
 * baseUrl.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

public class LivePublishTask extends BaseTask {

    public LivePublishTask(boolean async, BodyJO bodyJO, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.LIVE_PUBLISH, async, bodyJO, callBack, null);
    }

    public static class BodyJO {
        public String din;
        /**
         * channelId is boxed and may be left null, while playType is an int sent as 0 unless set,
         * unlike HistoryLivePublishTask, which defaults it to 1.
         */
        public Integer channelId;
        public int playType;
    }


    public static final class DataJO {
        /*
        流地址
         */
        public String liveUrl;

        /*
        流地址baseURL
         */
        public String baseUrl;
    }

    public static final class ResJO {
        public String msg;
        public DataJO data;

    }
}
