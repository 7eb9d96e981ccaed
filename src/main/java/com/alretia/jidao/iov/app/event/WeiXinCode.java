package com.alretia.jidao.iov.app.event;

/**
 * The auth code WeChat hands back after the user authorised the app.
 */
public class WeiXinCode {
    private final String code;

    public WeiXinCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
