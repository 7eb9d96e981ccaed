package com.alretia.jidao.iov.app.webserver.result.user;

import java.io.Serializable;

/**
 * The user's driver's licence; drivingLicense is its number (null = none).
 */
public class DriverLicense implements Serializable {
    public String drivingLicense;
}
