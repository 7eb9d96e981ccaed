package com.alretia.jidao.com.zoom.android.geocoding.addressloader;

import java.io.Serializable;
import java.util.Locale;

/**
 * A place and its address; locationKey identifies the point (coordinates to 4 decimals).
 */
public class GeoCodingAddressDO implements Serializable {
    public String locationKey;
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String district;
    public String address;

    public static String makeKey(double latitude, double longitude) {
        return String.format(Locale.US, "loc_%.4f_%.4f", latitude, longitude);
    }
}
