package com.alretia.jidao.iov.app.push.model;

import java.io.Serializable;

/**
 * A push message as shown: sound (a raw resource name, "default", or "" for silent), texts, and the
 * message centre entry that a click opens.
 */
public class MessageEntity implements Serializable {
    public String sound;
    public String title;
    public String subtitle;
    public String messageId;
    public int messageType;
}
