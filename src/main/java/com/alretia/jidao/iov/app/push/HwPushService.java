package com.alretia.jidao.iov.app.push;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * Huawei push data messages; the data JSON is the message.
 */
public class HwPushService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        NotifyManager.getInstance().notifyMsg(this, NotifyManager.PushChannel.HW_PASS_THROUGH, message.getData());
    }
}
