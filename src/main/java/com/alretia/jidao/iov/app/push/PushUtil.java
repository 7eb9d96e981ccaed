package com.alretia.jidao.iov.app.push;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;

/**
 * Notification channel helpers (Android O and later); a channel's id is the message's sound.
 */
@TargetApi(Build.VERSION_CODES.O)
public class PushUtil {

    /** Deletes the channel id when it exists without a badge count, so it is made again with one. */
    public static void deleteNoNumberNotification(NotificationManager manager, String channelId) {
        NotificationChannel channel = TextUtils.isEmpty(channelId) ? null : manager.getNotificationChannel(channelId);
        if (channel != null && !channel.canShowBadge()) {
            manager.deleteNotificationChannel(channelId);
        }
    }

    public static boolean isExistChannel(NotificationManager manager, String channelId) {
        return !TextUtils.isEmpty(channelId) && manager.getNotificationChannel(channelId) != null;
    }
}
