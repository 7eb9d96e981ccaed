package com.alretia.jidao.iov.app.webserver.result.cartrace;

import java.io.Serializable;

/**
 * A position; the longer form also carries heading, time (s) and address of a stored fix.
 */
public class GpsLatLng implements Serializable {
    public double latitude;
    public double longitude;
    public float head;
    public long time;
    public String address;

    public GpsLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GpsLatLng(float head, double latitude, double longitude, long time, String address) {
        this(latitude, longitude);
        this.head = head;
        this.time = time;
        this.address = address;
    }
}
