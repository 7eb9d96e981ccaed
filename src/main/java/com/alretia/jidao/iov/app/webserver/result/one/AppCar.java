package com.alretia.jidao.iov.app.webserver.result.one;

import java.util.ArrayList;

/**
 * The team's cars as a department tree (top departments).
 */
public class AppCar {
    public ArrayList<DptItem> dpts;
}
