package com.alretia.jidao.iov.app.push.model;

/**
 * The JSON extra a push channel delivers; it carries the message itself.
 */
public class PushExtraEntity extends MessageEntity {
}
