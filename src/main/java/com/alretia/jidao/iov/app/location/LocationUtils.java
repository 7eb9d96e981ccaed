package com.alretia.jidao.iov.app.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtils {

    /** The last known fix of the best enabled provider for the criteria; null without a provider, a fix or the permission. */
    public static Location getBestLocation(Context context, Criteria criteria) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = lm.getBestProvider(criteria, true);
        if (provider == null) {
            return null;
        }
        try {
            return lm.getLastKnownLocation(provider);
        } catch (SecurityException e) {
            return null;
        }
    }
}
