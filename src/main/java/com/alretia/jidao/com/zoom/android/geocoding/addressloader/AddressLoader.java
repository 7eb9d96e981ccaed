/*
 * Reads and writes looked-up addresses in the settings file through SharedPreferencesUtils, keyed
 * by GeoCodingAddressDO.makeKey. init must run before getAddress or saveAddress, since both hand
 * mContext to the settings calls.
 */
package com.alretia.jidao.com.zoom.android.geocoding.addressloader;

import android.content.Context;

import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;

/**
 * Addresses already looked up, kept by point in the settings file so a point is resolved once.
 */
public class AddressLoader {
    private static final AddressLoader INSTANCE = new AddressLoader();
    private Context mContext;

    private AddressLoader() {
    }

    public static AddressLoader getInstance() {
        return INSTANCE;
    }

    public void init() {
        mContext = AppHelper.getInstance().getContext();
    }

    /**
     * Points that round to the same four decimals share one entry; for example, 31.23041 and
     * 31.23044 both give the key part 31.2304.
     */
    public GeoCodingAddressDO getAddress(double latitude, double longitude) {
        return SharedPreferencesUtils.getAddress(mContext, GeoCodingAddressDO.makeKey(latitude, longitude));
    }

    public void saveAddress(GeoCodingAddressDO address) {
        // The key always comes from the coordinates, so any key the caller set is replaced.
        address.locationKey = GeoCodingAddressDO.makeKey(address.latitude, address.longitude);
        SharedPreferencesUtils.addAddress(mContext, address);
    }
}
