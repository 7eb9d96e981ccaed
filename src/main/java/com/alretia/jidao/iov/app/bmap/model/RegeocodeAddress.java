package com.alretia.jidao.iov.app.bmap.model;

/**
 * The address found for a point by ZoomMapSearch.
 */
public class RegeocodeAddress {
    private final String mAddress;

    public RegeocodeAddress(String address) {
        mAddress = address;
    }

    public String getAddress() {
        return mAddress;
    }
}
