/*
 * Turns a push payload into a system notification. notifyMsg parses the JSON extra into an entity,
 * and doPush drops it unless isPushDisplay finds a logged-in user with the app in the background;
 * a foreground app gets the entity posted on the global event bus instead. On Android 8.0 and
 * later, doPush keys a notification channel by the entity's sound name and sets the sound and
 * vibration only when PushUtil reports that channel missing. Older versions put sound and
 * vibration on the notification itself. Both paths post with the subtitle as tag and one fixed id,
 * and attach a click broadcast carrying the push channel and the entity.
 */
package com.alretia.jidao.iov.app.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.push.model.MessageEntity;
import com.alretia.jidao.iov.app.push.model.PushExtraEntity;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.eventbus.EventBusManager;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.MyJsonUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;

public class NotifyManager {

    public static final String MSG_EXTRA_DEFAULT = "default";
    public static final String MSG_EXTRA_NO_SOUND = "no_sound";
    public static final String TAG = "PushReceiver";
    public static final String PUSH_MESSAGE_DISPLAY_STATE_DISPLAY = "1";
    public static final String PUSH_MESSAGE_DISPLAY_STATE_NOTDISPLAY = "2";

    private static final int NO_LIMIT = -1;
    /**
     * Private and static, so one map is shared across the process; within this class only
     * clearUnreadMsgNumber touches it.
     */
    private static HashMap<String, Integer> sNotifyNumbers = new HashMap<String, Integer>();
    /**
     * Every notification uses this same id, so the tag (the subtitle) tells them apart: two pushes
     * with subtitle "A" leave one notification, "A" then "B" leave two.
     */
    private static final int NOTIFY_ID_CHAT_MSG = 101;
    private volatile static NotifyManager mInstance;

    /**
     * The method lock makes sure only one instance is created even when threads race on the first
     * call.
     */
    public static synchronized NotifyManager getInstance() {
        if (mInstance == null) {
            mInstance = new NotifyManager();
        }
        return mInstance;
    }

    private NotifyManager() {
    }

    /**
     * Synchronized on the single instance, so pushes from different threads are shown one at a
     * time. An empty extra, or one the JSON parser rejects (the exception is printed and
     * swallowed), leaves the entity null, and doPush then shows nothing.
     */
    public synchronized void notifyMsg(final Context context, final PushChannel channel, String extra) {
        PushExtraEntity pushEntity = null;
        if (!TextUtils.isEmpty(extra)) {
            try {
                pushEntity = (PushExtraEntity) MyJsonUtils.jsonToBean(extra, PushExtraEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        doPush(context, channel, pushEntity);
    }



    /**
     * The sound string drives both the channel id and the ringtone: "alert.mp3" uses channel
     * "alert.mp3" and raw resource "alert", while an empty sound uses channel "no_sound".
     */
    private void doPush(final Context context, final PushChannel channel, MessageEntity pushEntity) {
        if (pushEntity == null || !isPushDisplay(context, pushEntity)) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Build.VERSION_CODES.O

            NotificationChannel notificationChannel = null;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            PushUtil.deleteNoNumberNotification(notificationManager, pushEntity.sound);
            boolean hasChannel = PushUtil.isExistChannel(notificationManager, pushEntity.sound);
            // The system fixes a channel's sound and vibration once it exists, so each distinct
            // sound gets its own channel id, and the settings below only take effect the first
            // time.
            if (!hasChannel) {
                // The channel's visible name is the push channel value, e.g. "JG_NOTIFICATION";
                // IMPORTANCE_HIGH lets it make sound and pop up.
                notificationChannel = new NotificationChannel(MyTextUtils.isEmpty(pushEntity.sound) ? MSG_EXTRA_NO_SOUND : pushEntity.sound, channel.getValue(), NotificationManager.IMPORTANCE_HIGH);
                if (!TextUtils.isEmpty(pushEntity.sound) && !MSG_EXTRA_DEFAULT.equals(pushEntity.sound)) {
                    final String path = pushEntity.sound;
                    Log.e(TAG, "8.0通知铃声：" + path);
                    // split takes a regex, so the dot is quoted; unquoted, every character
                    // matches, the array comes back empty and s[0] throws.
                    String[] s = path.split(Pattern.quote("."));
                    String soundName = s[0];
                    // getIdentifier returns 0 for an unknown name; the new channel then keeps the
                    // system default sound, as does "default", since setSound is never called.
                    int resId = context.getResources().getIdentifier(soundName, "raw", context.getPackageName());
                    if (resId != 0) {
                        Uri ringUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
                        if (ringUri != null) {
                            Log.e(TAG, "8.0通知铃声：" + ringUri.getPath());
                            notificationChannel.setSound(ringUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                        }
                    }
                } else if (TextUtils.isEmpty(pushEntity.sound)) {
                    Log.e(TAG, "8.0通知铃声：null");
                    // Null sound and attributes make the channel silent.
                    notificationChannel.setSound(null, null);
                } else if (MSG_EXTRA_DEFAULT.equals(pushEntity.sound)) {

                }

                notificationChannel.enableLights(true);

                // Vibration follows the same rule: a null or empty sound turns it off.
                if (!TextUtils.isEmpty(pushEntity.sound)) {
                    notificationChannel.enableVibration(true);
                    notificationChannel.setVibrationPattern(new long[]{100, 200,
                            300, 400, 500, 400, 300, 200, 400});
                } else {
                    // After the pattern: a non-empty pattern turns vibration back on.
                    notificationChannel.setVibrationPattern(new long[]{0});
                    notificationChannel.enableVibration(false);
                }

                // Only new channels are created; an existing one keeps the settings it was made
                // with.
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The channel id must come from the same expression as above, or the notification
            // targets a channel that was never created and is not shown.
            Notification.Builder builder = new Notification.Builder(context, MyTextUtils.isEmpty(pushEntity.sound) ? MSG_EXTRA_NO_SOUND : pushEntity.sound);
            builder.setSmallIcon(R.drawable.app_launcher_rec)
                    .setContentTitle(pushEntity.title)
                    .setContentText(pushEntity.subtitle)
                    .setVisibility(Notification.VISIBILITY_PRIVATE)
                    .setAutoCancel(true);

            // Taps send a broadcast, not an activity start; the package as category and setPackage
            // confine delivery to this app, and the receiver reads the channel value and the
            // entity from the two extras.
            final Intent clickIntent = new Intent("cn.zoom.action.PUSH_MESSAGE_CLICK");
            clickIntent.addCategory(AppHelper.getInstance().getPackageName());
            clickIntent.setPackage(AppHelper.getInstance().getPackageName());
            clickIntent.putExtra("key_push_channel", channel.getValue());
            clickIntent.putExtra("key_push_url", pushEntity);
            // The request code follows the tag (the subtitle), so each shown notification keeps
            // its own PendingIntent and a tap delivers that push's extras.
            builder.setContentIntent(PendingIntent.getBroadcast(context, Objects.hashCode(pushEntity.subtitle), clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // highPriority true asks the system for the heads-up treatment; request code 1 is
                // the same for every push, so FLAG_UPDATE_CURRENT refreshes one shared
                // PendingIntent.
                Intent fullScreenIntent = new Intent();
                // Having no action, this PendingIntent stays apart from the click one.
                builder.setFullScreenIntent(PendingIntent.getBroadcast(context, 1, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);
            }


            notificationManager.notify(pushEntity.subtitle, NOTIFY_ID_CHAT_MSG, builder.build());
        } else {
            // Pre-8.0 path: no channel exists, so PRIORITY_HIGH stands in for channel importance.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle(pushEntity.title)
                    .setContentText(pushEntity.subtitle)
                    .setSmallIcon(R.drawable.app_launcher_rec)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setAutoCancel(true);


            // Set only when a raw resource is found, so the "default" check below knows whether a
            // custom sound was applied.
            boolean hasSound = false;

            // Same lookup as the channel path; an unknown name leaves this notification with no
            // sound at all.
            if (!TextUtils.isEmpty(pushEntity.sound) && !MSG_EXTRA_DEFAULT.equals(pushEntity.sound)) {
                String[] s = pushEntity.sound.split(Pattern.quote("."));
                String soundName = s[0];
                int resId = context.getResources().getIdentifier(soundName, "raw", context.getPackageName());
                if (resId != 0) {
                    Uri ringUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
                    if (ringUri != null) {
                        builder.setSound(ringUri, AudioManager.STREAM_NOTIFICATION);
                        hasSound = true;
                    }
                }
            }

            final Intent clickIntent = new Intent("cn.zoom.action.PUSH_MESSAGE_CLICK");
            clickIntent.addCategory(AppHelper.getInstance().getPackageName());
            clickIntent.putExtra("key_push_channel", channel.getValue());
            clickIntent.putExtra("key_push_url", pushEntity);
            builder.setContentIntent(PendingIntent.getBroadcast(context, Objects.hashCode(pushEntity.subtitle), clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent fullScreenIntent = new Intent();
                builder.setFullScreenIntent(PendingIntent.getBroadcast(context, 1, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);
            }


            // defaults is edited on the built object, so these changes must come before notify.
            Notification notification = builder.build();

            // Compares against "" only: a null sound still gets DEFAULT_VIBRATE, and only an empty
            // string turns vibration off.
            if (!"".equals(pushEntity.sound)) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
            // "default" skips the raw lookup, so hasSound is false and the system default sound is
            // turned on.
            if (!hasSound && MSG_EXTRA_DEFAULT.equals(pushEntity.sound)) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(pushEntity.subtitle, NOTIFY_ID_CHAT_MSG, notification);
        }

    }

    /**
     * Returns true only when a user is logged in and the app is in the background. In the
     * foreground the entity goes to the global event bus and false is returned, so no system
     * notification appears; with no logged-in user nothing is posted and false is returned.
     */
    private boolean isPushDisplay (Context context,MessageEntity pushEntity){
        boolean result = false;
        if (AppHelper.getInstance().existLoginUser()) {
            if (!AppHelper.getInstance().isAppInBackground()) {
                Log.d(TAG, "notifyMsg()  但是app处于前台  ");
                EventBusManager.global().post(pushEntity);

                final String path = pushEntity.sound;
                // apk自带资源
                if (!TextUtils.isEmpty(path) && !MSG_EXTRA_DEFAULT.equals(path)) {
                    final String[] s = path.split(Pattern.quote("."));
                    final String soundName = s[0];
                    int resId = context.getResources().getIdentifier(soundName, "raw", context.getPackageName());
                    if (resId != 0) {

                    } else if (!"".equals(soundName)) {
                    }
                }
            } else {
                Log.d(TAG, "notifyMsg() 但是app处于非前台 ");
                result = true;
            }

        }
        return result;
    }

    public static void clearUnreadMsgNumber() {
        sNotifyNumbers.clear();
    }

    /**
     * Labels the route a message arrived by; each value equals its constant's name and serves as
     * the channel's visible name and the click intent's key_push_channel extra.
     */
    public enum PushChannel {
        JG_PASS_THROUGH("JG_PASS_THROUGH"),
        JG_NOTIFICATION("JG_NOTIFICATION"),
        XM_PASS_THROUGH("XM_PASS_THROUGH"),
        XM_NOTIFICATION("XM_NOTIFICATION"),
        HW_PASS_THROUGH("HW_PASS_THROUGH"),
        HW_NOTIFICATION("HW_NOTIFICATION");

        public String value;

        PushChannel(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
