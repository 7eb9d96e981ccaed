package com.alretia.jidao.iov.app.webserver.result;

/**
 * A start-screen ad: the picture at faceUrl, the page opened on a tap at url.
 */
public class AdEntity {
    public String keyId;
    public String faceUrl;
    public String url;
    public long updateTimestamp;
}
