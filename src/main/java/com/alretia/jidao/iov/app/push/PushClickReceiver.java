/*
 * Turns a notification-tap broadcast into a fresh start of LaunchActivity, copying the tapped
 * message's id and type when the broadcast carries one.
 */
package com.alretia.jidao.iov.app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alretia.jidao.iov.app.launch.LaunchActivity;
import com.alretia.jidao.iov.app.push.model.MessageEntity;

/**
 * A tap on a push notification: opens the app at LaunchActivity with the message's id and type.
 */
public class PushClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MessageEntity message = (MessageEntity) intent.getSerializableExtra("key_push_url");
        Intent launch = new Intent(context, LaunchActivity.class);
        // A receiver's context is not an activity, so starting one needs a new task.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without a message extra the app still launches, just without the extras that open a
        // message.
        if (message != null) {
            launch.putExtra(LaunchActivity.CLICK_NOTIFY_BAR_MESSAGE_ID, message.messageId);
            launch.putExtra(LaunchActivity.CLICK_NOTIFY_BAR_MESSAGE_TYPE, message.messageType);
        }
        context.startActivity(launch);
    }
}
