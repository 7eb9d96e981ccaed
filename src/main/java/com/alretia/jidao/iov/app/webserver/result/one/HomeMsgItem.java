/*
 * Home message entry with display text, a jump link, ids, type and two flags; isTop is true only
 * when tempUpStatus equals 1.
 */
package com.alretia.jidao.iov.app.webserver.result.one;

public class HomeMsgItem {

    public String icon;
    public String title;

    public String content;
    public String jumpUrl;

    public String msgId;
    public String carId;

    public int msgType;
    public int msgSwitch;

    public int tempUpStatus; //1是置顶
    public int redNum; //1是小红点

    public long messageTime;

    public boolean isTop() {
        return tempUpStatus == 1;
    }

}
