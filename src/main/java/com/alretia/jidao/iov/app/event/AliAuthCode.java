package com.alretia.jidao.iov.app.event;

/**
 * The auth code Alipay hands back after the user authorised the app.
 */
public class AliAuthCode {
    private final String code;

    public AliAuthCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
