/*
 * Forwards JPush pass-through messages to NotifyManager as the raw extra JSON, tagged with the
 * JPush channel. Broadcasts with any other action are ignored, so registering for more actions
 * changes nothing.
 */
package com.alretia.jidao.iov.app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush's custom (pass-through) messages; the extra JSON is the message.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            NotifyManager.getInstance().notifyMsg(context, NotifyManager.PushChannel.JG_PASS_THROUGH,
                    intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        }
    }
}
