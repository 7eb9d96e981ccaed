/*
 * Callback of a reverse-geocoding request; ZoomMapSearch delivers either an address or a failure,
 * on the main thread.
 */
package com.alretia.jidao.iov.app.bmap.search;

import com.alretia.jidao.iov.app.bmap.model.RegeocodeAddress;

/**
 * Callbacks of the map searches.
 */
public interface ISearch {
    interface OnReverseGeocodeListener {
        void onReverseGeoCodeResult(RegeocodeAddress address);

        void onFail();
    }
}
