package com.alretia.jidao.iov.app.webserver.result.three;

/**
 * A saved voice instruction text.
 */
public class TTSEntity {
    public String keyId;
    public String commandName;
}
