/*
 * Shows one message: its title in the header, its content in the info line, and a map marker at
 * the latitude and longitude it carries.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;

import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.webserver.result.three.message.MessageListEntity;

/**
 * 消息详情: a message's text and the place it is about.
 */
public class MessageDetailMapActivity extends MapBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageListEntity message = IntentExtra.getMessageListEntity(getIntent());
        setHeaderTitle(message.title);
        mInfo.setText(message.content);
        // showPoint converts the device coordinates to a map point, moves the camera there at zoom
        // 16 and drops a marker.
        showPoint(message.latitude, message.longitude);
    }
}
