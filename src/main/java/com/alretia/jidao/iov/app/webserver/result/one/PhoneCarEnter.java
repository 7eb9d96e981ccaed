package com.alretia.jidao.iov.app.webserver.result.one;

/**
 * The user's phone-as-car state: info.state 0 = car info.carId is in phone-as-car use.
 */
public class PhoneCarEnter {
    public Info info;

    public static class Info {
        public int state;
        public String carId;
    }
}
