/*
 * startLocation picks a provider, saves the last known fix at once and may subscribe to updates.
 * Each fix goes through save, which stores the coordinates right away and then looks up the
 * address on a background thread. With once set, updates are requested only when there is no last
 * known fix, and they are removed after the first new one arrives.
 */
package com.alretia.jidao.iov.app.bmap.location;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.alretia.jidao.com.zoom.android.geocoding.addressloader.GeoCodingAddressDO;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;

import java.util.List;
import java.util.Locale;

/**
 * Gets the device position from Android's location service and saves it: the fix with
 * saveLastLoc, and its address (province, city ...) with saveLocationData when a geocoder exists.
 * once stops after the first fix; gpsOnly asks for a fine provider instead of any.
 */
public class LocationClient implements LocationListener {
    private static final String TAG = "LocationClient";
    private final Context mContext;
    private final boolean mOnce;
    private final boolean mGpsOnly;
    private LocationManager mManager;

    public LocationClient(Context context, boolean once, boolean gpsOnly) {
        // The application context is kept, so a client that outlives its activity does not hold on
        // to the activity.
        mContext = context.getApplicationContext();
        mOnce = once;
        mGpsOnly = gpsOnly;
    }

    public void startLocation() {
        mManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Accuracy is only a hint to getBestProvider; with gpsOnly false, any enabled provider
        // meeting coarse accuracy may be chosen.
        criteria.setAccuracy(mGpsOnly ? Criteria.ACCURACY_FINE : Criteria.ACCURACY_COARSE);
        // Passing true limits the choice to enabled providers; if there is none, or no location
        // service, nothing is started or saved.
        String provider = mManager == null ? null : mManager.getBestProvider(criteria, true);
        if (provider == null) {
            return;
        }
        try {
            Location last = mManager.getLastKnownLocation(provider);
            if (last != null) {
                save(last);
            }
            // With once, a last known fix is enough and no updates are requested; with once and no
            // cached fix, updates are requested and onLocationChanged stops them after the first
            // fix. Without once, updates are always requested.
            if (last == null || !mOnce) {
                // Updates arrive at most every 60 s or every 50 m of movement, delivered on the
                // main thread.
                mManager.requestLocationUpdates(provider, 60 * 1000, 50, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Log.e(TAG, "no location permission");
        }
    }

    private void stopLocation() {
        if (mManager != null) {
            mManager.removeUpdates(this);
        }
    }

    private void save(final Location location) {
        final double lat = location.getLatitude();
        final double lon = location.getLongitude();
        // The raw fix is saved before geocoding, so it is kept even when there is no geocoder or
        // the lookup fails.
        SharedPreferencesUtils.saveLastLoc(mContext, lat, lon, location.getBearing(), null);
        if (!Geocoder.isPresent()) {
            return;
        }
        // The geocoder blocks on the network.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Asks for at most one address, worded for the Chinese locale; an empty reply
                    // saves nothing.
                    List<Address> list = new Geocoder(mContext, Locale.CHINA).getFromLocation(lat, lon, 1);
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    Address a = list.get(0);
                    GeoCodingAddressDO data = new GeoCodingAddressDO();
                    data.latitude = lat;
                    data.longitude = lon;
                    // The key is built from the same coordinates stored in the record.
                    data.locationKey = GeoCodingAddressDO.makeKey(lat, lon);
                    data.province = a.getAdminArea();
                    data.city = a.getLocality();
                    data.district = a.getSubLocality();
                    data.address = a.getAddressLine(0);
                    SharedPreferencesUtils.saveLocationData(mContext, data);
                } catch (Exception e) {
                    Log.e(TAG, "geocoding failed", e);
                }
            }
        }.start();
    }

    @Override
    public void onLocationChanged(Location location) {
        save(location);
        // Only a once client stops here; a continuous client keeps receiving fixes.
        if (mOnce) {
            stopLocation();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
