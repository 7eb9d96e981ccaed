/*
 * Shifts device coordinates (WGS-84) into the map's GCJ-02 system. fromWgs84ToGaoDe checks a
 * bounding box, takes two offsets from the helpers measured from 105°E, 35°N, and scales them into
 * degrees using A and EE.
 */
package com.alretia.jidao.iov.app.bmap.util;

import com.alretia.jidao.iov.app.webserver.result.cartrace.GpsLatLng;

/**
 * Coordinate conversion for the map: devices report WGS-84, the map draws GCJ-02.
 */
public class ZoomMapUtils {
    /**
     * A and EE are used only to scale the offsets into degrees in fromWgs84ToGaoDe; changing
     * either moves every converted point.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * WGS-84 to GCJ-02 (the published offset formula); points outside China are returned unchanged.
     * Heading, time and address are kept.
     */
    public static GpsLatLng fromWgs84ToGaoDe(GpsLatLng p) {
        double lat = p.latitude;
        double lon = p.longitude;
        // This is a rough box around China. A point outside it, for example longitude 150, keeps
        // its coordinates but still comes back as a new object.
        if (lon >= 72.004 && lon <= 137.8347 && lat >= 0.8293 && lat <= 55.8271) {
            double dLat = offsetLat(lon - 105.0, lat - 35.0);
            double dLon = offsetLon(lon - 105.0, lat - 35.0);
            // magic depends on latitude, so the same offset becomes a different number of degrees
            // further north; the longitude step also divides by cos(latitude).
            double radLat = lat / 180.0 * Math.PI;
            double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
            double sqrtMagic = Math.sqrt(magic);
            lat += dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * Math.PI);
            lon += dLon * 180.0 / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        }
        return new GpsLatLng(p.head, lat, lon, p.time, p.address);
    }

    /**
     * A polynomial of the distances from the reference point plus sine terms; for longitude 116.4
     * and latitude 39.9 the arguments are x = 11.4, y = 4.9.
     */
    private static double offsetLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double offsetLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
