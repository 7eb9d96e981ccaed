package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

public class HistoryLivePublishTask extends BaseTask {

    public HistoryLivePublishTask(boolean async, BodyJO bodyJO, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, CarWebUrl.HISTORY_LIVE_PUBLISH, async, bodyJO, callBack, null);
    }

    /**
     * din		是	string	子设备din由母设备din和子码组成，格式为:母设备din?子码
     * channelId		是	number	从1开始
     * warnNotifyTag		否	number	报警或通知标识		当音视频文件为报警或通知录像产生时，该字段为报警或通知标识
     * startTime / endTime	number	precision=64  时间格式为  yyyyMMddHHmmss
     */
    public static final class BodyJO {
        public String din;
        /**
         * An unset channelId stays 0, which is below the first channel 1, so always set it.
         */
        public int channelId;
        /**
         * startTime and endTime hold yyyyMMddHHmmss digits as one number. That is 14 digits,
         * beyond the int maximum 2147483647, so long is required.
         */
        public long startTime;
        public long endTime;

        // 多媒体类型		否	number	1：表示获取音频和视频数据 2：表示获取视频数据 3：表示获取音频数据 默认：1
        public int playType = 1; // 默认 1

        /**
         * 报警或通知标识  一般点击报警播放时才传递过来
         */
        public int warnNotifyTag;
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
