/*
 * Maps province names to the one-character abbreviation used on plates, and copies a geocoded
 * address into a small province and city holder. A single eagerly created instance serves every
 * caller. The lookup scans a fixed array of name and abbreviation pairs in order.
 */
package com.alretia.jidao.iov.app.data;

import android.content.Context;

import com.alretia.jidao.com.zoom.android.geocoding.addressloader.GeoCodingAddressDO;

/**
 * Province names and their one-character plate abbreviations.
 */
public class CityData {
    /**
     * No name here is a prefix of another, so at most one pair can match an input and the order of
     * pairs doesn't change the result.
     */
    private static final String[][] PROVINCES = {
            {"北京", "京"}, {"天津", "津"}, {"上海", "沪"}, {"重庆", "渝"}, {"河北", "冀"}, {"山西", "晋"},
            {"辽宁", "辽"}, {"吉林", "吉"}, {"黑龙江", "黑"}, {"江苏", "苏"}, {"浙江", "浙"}, {"安徽", "皖"},
            {"福建", "闽"}, {"江西", "赣"}, {"山东", "鲁"}, {"河南", "豫"}, {"湖北", "鄂"}, {"湖南", "湘"},
            {"广东", "粤"}, {"海南", "琼"}, {"四川", "川"}, {"贵州", "贵"}, {"云南", "云"}, {"陕西", "陕"},
            {"甘肃", "甘"}, {"青海", "青"}, {"台湾", "台"}, {"内蒙古", "蒙"}, {"广西", "桂"}, {"西藏", "藏"},
            {"宁夏", "宁"}, {"新疆", "新"}, {"香港", "港"}, {"澳门", "澳"}};
    /**
     * Built during class initialisation, so getInstance needs no locking and always returns this
     * one object.
     */
    private static final CityData INSTANCE = new CityData();

    public static class Address {
        public String province;
        public String city;
    }

    private CityData() {
    }

    public static CityData getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Copies the two fields as they are; a null geo throws NullPointerException.
     */
    public Address getAddress(GeoCodingAddressDO geo) {
        Address address = new Address();
        address.province = geo.province;
        address.city = geo.city;
        return address;
    }

    /**
     * "重庆市" or "重庆" gives "渝"; an unknown name gives its first character.
     */
    public String getProvinceShort(String province) {
        if (province == null || province.isEmpty()) {
            return "";
        }
        // startsWith lets longer official names match: "广西壮族自治区" starts with "广西" and gives "桂".
        for (String[] pair : PROVINCES) {
            if (province.startsWith(pair[0])) {
                return pair[1];
            }
        }
        return province.substring(0, 1);
    }
}
