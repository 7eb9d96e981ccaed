package com.alretia.jidao.iov.app.webserver.result.one;

/**
 * A function button of the map's car panel: propId picks the action (1001 = the car's task, 1111 =
 * service ended); text, user and driver fill the 1001 button.
 */
public class MapButton {
    public int propId;
    public String title;
    public String img;
    public String text;
    public String user;
    public String driver;
}
