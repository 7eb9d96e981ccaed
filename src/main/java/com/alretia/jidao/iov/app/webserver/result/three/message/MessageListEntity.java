package com.alretia.jidao.iov.app.webserver.result.three.message;

import java.io.Serializable;

/**
 * A message of the message centre with the place it is about.
 */
public class MessageListEntity implements Serializable {
    public String msgId;
    public String title;
    public String content;
    public double latitude;
    public double longitude;
}
