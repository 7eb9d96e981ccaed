package com.alretia.jidao.iov.app.webserver.result.user;

/**
 * The user's cash-out accounts: 1 = Alipay / WeChat bound.
 */
public class UserCash {
    public int aliBind;
    public int wxBind;

    public boolean bindAli() {
        return aliBind == 1;
    }

    public boolean bindWx() {
        return wxBind == 1;
    }
}
