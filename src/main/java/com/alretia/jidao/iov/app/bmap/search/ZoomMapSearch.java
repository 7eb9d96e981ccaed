/*
 * Looks up the address of a coordinate with the platform Geocoder on a new thread per call,
 * optionally reading and writing a per-point cache in shared preferences. On every path the answer
 * reaches the listener through a Handler on the main looper. A cache hit skips the lookup
 * entirely, and only successful lookups are saved.
 */
package com.alretia.jidao.iov.app.bmap.search;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.alretia.jidao.com.zoom.android.geocoding.addressloader.GeoCodingAddressDO;
import com.alretia.jidao.iov.app.bmap.model.RegeocodeAddress;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;

import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding through Android's Geocoder, off the main thread; the answer comes on the main
 * thread.
 */
public class ZoomMapSearch {

    /**
     * The address of a WGS-84 point. With useCache a saved address of the same point (4 decimals)
     * answers at once, and a new one is saved.
     */
    public static void regeocodeAdd(final boolean useCache, final double latitude, final double longitude,
                                    final ISearch.OnReverseGeocodeListener listener) {
        final android.content.Context context = AppHelper.getInstance().getContext();
        // The same key is used to read the cache now and to save the new address later, so both
        // refer to one point.
        final String key = GeoCodingAddressDO.makeKey(latitude, longitude);
        final Handler main = new Handler(Looper.getMainLooper());
        if (useCache) {
            GeoCodingAddressDO cached = SharedPreferencesUtils.getAddress(context, key);
            if (cached != null && cached.address != null) {
                // Posted rather than called directly, so a cache hit, like a fresh lookup, reaches
                // the listener on the main thread.
                main.post(() -> listener.onReverseGeoCodeResult(new RegeocodeAddress(cached.address)));
                return;
            }
        }
        new Thread(() -> {
            String address = null;
            try {
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(latitude, longitude, 1);
                // getMaxAddressLineIndex is -1 when the address has no lines, so address stays
                // null and the request ends in onFail.
                if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) {
                    address = list.get(0).getAddressLine(0);
                }
            } catch (Exception e) {
                // Any exception from the lookup leaves address null, which turns into onFail
                // below.
                e.printStackTrace();
            }
            final String result = address;
            main.post(() -> {
                if (result == null) {
                    listener.onFail();
                    return;
                }
                // Only successful answers are saved, so a point that failed is looked up again on
                // the next call.
                if (useCache) {
                    GeoCodingAddressDO data = new GeoCodingAddressDO();
                    data.locationKey = key;
                    data.latitude = latitude;
                    data.longitude = longitude;
                    data.address = result;
                    SharedPreferencesUtils.addAddress(context, data);
                }
                listener.onReverseGeoCodeResult(new RegeocodeAddress(result));
            });
        }).start();
    }
}
