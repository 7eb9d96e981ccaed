/*
 * Keeps app settings, one-time flags, the last known location and JSON-encoded address objects in
 * Android SharedPreferences. Every method except putEnvConfig and getEnvConfig goes through
 * getAppSettingsSP. That method picks a private file named after the current environment type, so
 * each environment keeps its own values, while the environment choice lives in a fixed "settings"
 * file. The typed get/put helpers commit each write synchronously, and the named accessors pair a
 * fixed key with one of those helpers. The JSON helpers serialize through MyJsonUtils and turn
 * exceptions into false or null.
 */
package com.alretia.jidao.iov.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.alretia.jidao.com.zoom.android.geocoding.addressloader.GeoCodingAddressDO;
import com.alretia.jidao.iov.app.config.AppConfigs;
import com.alretia.jidao.iov.app.config.EnvConfig;
import com.alretia.jidao.iov.app.webserver.result.cartrace.GpsLatLng;

import java.lang.reflect.Type;
import java.util.UUID;

import org.apache.commons.codec.binary.StringUtils;
import org.apache.commons.codec.digest.DigestUtils;

public final class SharedPreferencesUtils {
    private static final String KEY_APP_TOKEN = "KEY_APP_TOKEN";
    private static final String KEY_APP_ENV_CONFIG = "KEY_APP_ENV_CONFIG";
    private static final String KEY_LAST_LOC_LAT = "KEY_LATEST_LOC_LAT";
    private static final String KEY_LAST_LOC_LON = "KEY_LATEST_LOC_LON";
    private static final String KEY_LOCATION_DATA = "KEY_LOCATION_DATA";
    private static final String KEY_LAST_LOC_HEAD = "KEY_LAST_LOC_HEAD";
    private static final String KEY_LAST_LOC_TIME = "KEY_LAST_LOC_TIME";
    private static final String KEY_IS_CHECK_PERMISSION = "KEY_IS_CHECK_PERMISSION";
    private static final String KEY_LAST_LOC_ADDRESS = "KEY_LAST_LOC_ADDRESS";
    /**
     * Holds a welcome picture version number, not a boolean; isFirstLaunch compares against it.
     */
    private static final String KEY_IS_FIRST_LAUNCH = "KEY_WELCOME_PICTURE_VERSION";

    private static final String KEY_MAP_TRAFFIC_SET_DATA = "KEY_MAP_TRAFFIC_SET_DATA";

    private static final String KEY_IS_AGREE_LIST = "KEY_IS_AGREE_LIST";
    private static final String KEY_DISPLAY_STYLE = "KEY_DISPLAY_STYLE";
    private static final String KEY_IS_INTO_DISPLAY_STYLE = "KEY_IS_INTO_DISPLAY_STYLE";
    private static final String KEY_CONCEAL_ID = "KEY_CONCEAL_ID";
    private static final String KEY_SERVICE_ID= "KEY_SERVICE_ID";

    /**
     * A missing key reads as 0.
     */
    private static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    private static long getLong(Context context, String key, long defaultValue) {
        return getAppSettingsSP(context).getLong(key, defaultValue);
    }

    /**
     * commit writes before returning; its success result is discarded here and in the other put
     * helpers.
     */
    private static void putLong(Context context, String key, long value) {
        Editor editor = getAppSettingsSP(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * A missing key reads as the empty string, which getAppToken treats as absent.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context,
                                   String key, String defaultValue) {
        return getAppSettingsSP(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        Editor editor = getAppSettingsSP(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getAppSettingsSP(context).getInt(key, defValue);
    }

    public static int getInt(Context context, String key) {
        return getAppSettingsSP(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        Editor editor = getAppSettingsSP(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {
        return getAppSettingsSP(context).getBoolean(key, defValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return getAppSettingsSP(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        Editor editor = getAppSettingsSP(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns false without writing when context or data is null, or when serializing or
     * committing throws; otherwise returns commit's result.
     */
    private static boolean saveJsonData(Context context, String key, Object data) {
        if (context == null || data == null) {
            return false;
        }
        try {
            return getAppSettingsSP(context).edit().putString(key, MyJsonUtils.beanToJson(data)).commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the stored string with a null default and passes it to MyJsonUtils. A null context
     * returns null, and any exception is printed and also yields null, so callers must check for
     * null.
     */
    private static <T> T getJsonObjectData(Context context, String key, Class<T> dataCls) {
        if (context == null) {
            return null;
        }
        T data = null;
        try {
            data = (T) MyJsonUtils.jsonToBean(getAppSettingsSP(context).getString(key, null), dataCls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Works like getJsonObjectData but takes a reflective Type, so generic list types can be
     * restored.
     */
    private static <T> T getJsonListObjectData(Context context, String key, Type listType) {
        if (context == null) {
            return null;
        }
        T data = null;
        try {
            data = (T) MyJsonUtils.jsonToBean(getAppSettingsSP(context).getString(key, null), listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Checks only the current environment's file, not the fixed "settings" file.
     */
    public static boolean hasKey(Context context, String key) {
        return getAppSettingsSP(context).contains(key);
    }

    /**
     * The file name depends on EnvConfig.getEnvType at call time, so values saved under one
     * environment are not seen after switching to another; context must be non-null.
     */
    private static SharedPreferences getAppSettingsSP(Context context) {
        return context.getSharedPreferences("settings_" + EnvConfig.getEnvType(), Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored token, or on first use creates one as the lowercase MD5 hex of a random
     * UUID (32 characters). The token is written back on every call, so later calls return the
     * same value while the key stays set in this environment's file.
     */
    public static String getAppToken(Context context) {
        String token = getString(context, KEY_APP_TOKEN);
        if (TextUtils.isEmpty(token)) {
            token = DigestUtils.md5Hex(StringUtils.getBytesUtf8(UUID.randomUUID().toString())).toLowerCase();
        }
        putString(context, KEY_APP_TOKEN, token);
        return token;
    }

    /**
     * Uses the fixed "settings" file rather than getAppSettingsSP, so where it is stored does not
     * depend on the environment it selects.
     */
    public static void putEnvConfig(Context context, String envConfig) {
        Editor editor = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putString(KEY_APP_ENV_CONFIG, envConfig);
        editor.commit();
    }

    /**
     * Falls back to the string form of EnvConfig.DEV when nothing has been saved.
     */
    public static EnvConfig getEnvConfig(Context context) {
        return EnvConfig.valueOf(context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString(KEY_APP_ENV_CONFIG, EnvConfig.DEV + ""));
    }

    /**
     * Latitude and longitude are narrowed to float; near 31 degrees float values step by about
     * 0.0000019, so a stored coordinate can shift by up to about half that step. Time is kept in
     * whole seconds, so 12345678 ms is stored as 12345. All five values go in one edit and one
     * commit.
     */
    public static void saveLastLoc(Context context, double lat, double lon, float head, String address) {
        Editor editor = getAppSettingsSP(context).edit();
        editor.putFloat(KEY_LAST_LOC_LAT, (float) lat);
        editor.putFloat(KEY_LAST_LOC_LON, (float) lon);
        editor.putFloat(KEY_LAST_LOC_HEAD, head);
        editor.putLong(KEY_LAST_LOC_TIME, System.currentTimeMillis() / 1000);
        editor.putString(KEY_LAST_LOC_ADDRESS, address);
        editor.commit();
    }

    /**
     * With nothing saved, coordinates, heading and time read as 0 and the address as a fixed
     * placeholder text; the GpsLatLng constructor takes heading first, then latitude and
     * longitude.
     */
    public static GpsLatLng getLastLatlng(Context context) {
        SharedPreferences sp = getAppSettingsSP(context);
        double lat = sp.getFloat(KEY_LAST_LOC_LAT, 0);
        double lon = sp.getFloat(KEY_LAST_LOC_LON, 0);
        float head = sp.getFloat(KEY_LAST_LOC_HEAD, 0);
        long time = sp.getLong(KEY_LAST_LOC_TIME, 0);
        String address = sp.getString(KEY_LAST_LOC_ADDRESS, "未知位置");
        return new GpsLatLng(head, lat, lon, time, address);
    }

    public static boolean isCheckPermission(Context context) {
        return getBoolean(context, KEY_IS_CHECK_PERMISSION, false);
    }

    /**
     * True while the current welcome picture version exceeds the stored one: stored 2 and current
     * 3 gives true, and after setFirstLaunch stores 3 it is false until the version rises. Nothing
     * stored reads as 0, so any current version above 0 counts as a first launch.
     */
    public static boolean isFirstLaunch(Context context) {
        int savePictureVersion = getInt(context, KEY_IS_FIRST_LAUNCH);
        int currentPictureVersion = AppConfigs.getInstance().getWelComePictureVersion();
        return currentPictureVersion > savePictureVersion;
    }

    /**
     * Records the current version so isFirstLaunch returns false until that version increases.
     */
    public static void setFirstLaunch(Context context) {
        putInt(context, KEY_IS_FIRST_LAUNCH, AppConfigs.getInstance().getWelComePictureVersion());
    }

    /**
     * Only sets the flag to true; nothing in this class clears it.
     */
    public static void checkPermission(Context context) {
        putBoolean(context, KEY_IS_CHECK_PERMISSION, true);
    }

    /**
     * Each address is stored under its own locationKey in the same file as the settings keys. The
     * argument must be non-null, because locationKey is read before saveJsonData's null check.
     */
    public static boolean addAddress(Context context, GeoCodingAddressDO geoCodingAddressDO) {
        return saveJsonData(context, geoCodingAddressDO.locationKey, geoCodingAddressDO);
    }

    public static GeoCodingAddressDO getAddress(Context context, String locationKey) {
        return getJsonObjectData(context, locationKey, GeoCodingAddressDO.class);
    }

    /**
     * Unlike addAddress, keeps a single object under a fixed key, so each save replaces the
     * previous one.
     */
    public static boolean saveLocationData(Context context, GeoCodingAddressDO geoCodingAddressDO) {
        return saveJsonData(context, KEY_LOCATION_DATA, geoCodingAddressDO);
    }

    public static GeoCodingAddressDO getLocationData(Context context) {
        return getJsonObjectData(context, KEY_LOCATION_DATA, GeoCodingAddressDO.class);
    }

    public static void saveMapTrafficSet(Context context, boolean isOpen) {
        putBoolean(context, KEY_MAP_TRAFFIC_SET_DATA, isOpen);
    }

    /**
     * Returns false until saveMapTrafficSet has stored a value.
     */
    public static boolean getMapTrafficSet(Context context) {
        return getBoolean(context, KEY_MAP_TRAFFIC_SET_DATA);
    }

    public static boolean isAgreeList(Context context) {
        return getBoolean(context, KEY_IS_AGREE_LIST, false);
    }

    /**
     * Returns 0 when no style has been saved.
     */
    public static int getDisplayStyle(Context context) {
        return getInt(context, KEY_DISPLAY_STYLE);
    }

    public static void saveDisplayStyle(Context context, int style) {
        putInt(context, KEY_DISPLAY_STYLE, style);
    }

    public static boolean isIntoDisplayStyle(Context context) {
        return getBoolean(context, KEY_IS_INTO_DISPLAY_STYLE);
    }

    public static void saveIsIntoDisplayStyle(Context context, boolean isIntoDisplayStyle) {
        putBoolean(context, KEY_IS_INTO_DISPLAY_STYLE, isIntoDisplayStyle);
    }

    /**
     * Like checkPermission, this only ever sets its flag to true.
     */
    public static void agreeList(Context context) {
        putBoolean(context, KEY_IS_AGREE_LIST, true);
    }

    public static void saveConcealId(Context context, String concealId) {
        putString(context, KEY_CONCEAL_ID, concealId);
    }

    /**
     * Returns the empty string when no value has been saved; getServiceId behaves the same way.
     */
    public static String getConcealId(Context context) {
        return getString(context, KEY_CONCEAL_ID);
    }

    public static void saveServiceId(Context context, String serviceId) {
        putString(context, KEY_SERVICE_ID, serviceId);
    }

    public static String getServiceId(Context context) {
        return getString(context, KEY_SERVICE_ID);
    }
}
