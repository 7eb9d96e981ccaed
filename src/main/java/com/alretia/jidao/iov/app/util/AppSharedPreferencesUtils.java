/*
 * Keeps login values and each user's daily clock records as strings through
 * SharedPreferencesUtils, with a static map in front of it. Objects go in as JSON through
 * MyJsonUtils and come back through fromJson, which turns a missing or unparsable value into null.
 * The list getters then turn that null into an empty list. Every write updates the preferences and
 * the map together, so a read after a write sees the new value without going back to storage.
 */
package com.alretia.jidao.iov.app.util;

import android.content.Context;

import com.alretia.jidao.iov.app.config.EnvConfig;
import com.alretia.jidao.iov.app.data.DayClockData;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.result.user.DriverLicense;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The login session: user, token, teams and the chosen team, stored as JSON in the settings
 * file of the current environment (SharedPreferencesUtils). Read values are kept in memory
 * until clearMap.
 */
public final class AppSharedPreferencesUtils {
    private static final String KEY_USER = "KEY_LOGIN_USER";
    private static final String KEY_TOKEN = "KEY_LOGIN_TOKEN";
    private static final String KEY_TEAMS = "KEY_LOGIN_TEAMS";
    private static final String KEY_GLOBAL_TEAM_ID = "KEY_GLOBAL_TEAM_ID";
    private static final String KEY_CLOCK = "KEY_CLOCK_";

    /**
     * Keyed by environment type plus preference key, so a value cached for one environment is not
     * returned after switching to another.
     */
    private static final Map<String, String> sMemory = new HashMap<>();

    private AppSharedPreferencesUtils() {
    }

    private static String read(Context context, String key) {
        String memKey = EnvConfig.getEnvType() + key;
        // containsKey rather than a null check, so a key with no stored value is cached as null
        // and looked up in storage only once.
        if (!sMemory.containsKey(memKey)) {
            sMemory.put(memKey, SharedPreferencesUtils.getString(context, key, null));
        }
        return sMemory.get(memKey);
    }

    private static void write(Context context, String key, String value) {
        SharedPreferencesUtils.putString(context, key, value);
        sMemory.put(EnvConfig.getEnvType() + key, value);
    }

    /**
     * A corrupt stored value is logged and read as null, the same as an absent one.
     */
    private static Object fromJson(String json, Type type) {
        try {
            return json == null ? null : MyJsonUtils.jsonToBean(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Empties the in-memory copies; the next reads come from the file again.
     */
    public static void clearMap(Context context) {
        // The context is unused, and stored values stay where they are.
        sMemory.clear();
    }

    public static void saveUserData(Context context, UserInfoEntity user) {
        write(context, KEY_USER, user == null ? null : MyJsonUtils.beanToJson(user));
    }

    /**
     * Puts the licence into the stored user; nothing happens when no user is stored.
     */
    public static void saveUserData(Context context, DriverLicense license) {
        // Each call parses a new object from the cached string, so this change reaches storage
        // only through the save below.
        UserInfoEntity user = getUserData(context);
        if (user != null) {
            user.setDriverLicense(license);
            saveUserData(context, user);
        }
    }

    public static UserInfoEntity getUserData(Context context) {
        return (UserInfoEntity) fromJson(read(context, KEY_USER), UserInfoEntity.class);
    }

    public static void saveToken(Context context, String token) {
        write(context, KEY_TOKEN, token);
    }

    public static String getToken(Context context) {
        return read(context, KEY_TOKEN);
    }

    public static void saveTeams(Context context, ArrayList<Team> teams) {
        write(context, KEY_TEAMS, teams == null ? null : MyJsonUtils.beanToJson(teams));
    }

    /**
     * Never null: no stored teams give an empty list.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<Team> getTeams(Context context) {
        // The TypeToken carries the element type, so Gson builds Team objects rather than untyped
        // maps.
        ArrayList<Team> teams = (ArrayList<Team>) fromJson(read(context, KEY_TEAMS), new TypeToken<ArrayList<Team>>() {
        }.getType());
        return teams == null ? new ArrayList<>() : teams;
    }

    public static void saveGlobalTeamId(Context context, String teamId) {
        write(context, KEY_GLOBAL_TEAM_ID, teamId);
    }

    public static String getGlobalTeamId(Context context) {
        return read(context, KEY_GLOBAL_TEAM_ID);
    }

    /**
     * Replaces the user's record of the same date, or adds it.
     */
    public static void refreshClockData(Context context, String userId, DayClockData clockData) {
        ArrayList<DayClockData> list = getClockDataList(context, userId);
        // Walks backwards so a removal does not shift the next index to be checked. Every record
        // of that date goes, duplicates included. For example, dates [a, b, a] with a new b gives
        // [a, a, new b].
        for (int i = list.size() - 1; i >= 0; i--) {
            // A record with a null date is never matched, so a new record with a null date is
            // added next to any earlier ones.
            if (list.get(i).date != null && list.get(i).date.equals(clockData.date)) {
                list.remove(i);
            }
        }
        list.add(clockData);
        // Stored per user under KEY_CLOCK + userId; for userId 42 the key is KEY_CLOCK_42.
        write(context, KEY_CLOCK + userId, MyJsonUtils.beanToJson(list));
    }

    public static DayClockData getClockData(Context context, String userId, String date) {
        // Returns the first match. A null date never matches, so it gives null.
        for (DayClockData data : getClockDataList(context, userId)) {
            if (data.date != null && data.date.equals(date)) {
                return data;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<DayClockData> getClockDataList(Context context, String userId) {
        // Re-parsed on every call, so the returned list is a fresh copy and changing it stores
        // nothing.
        ArrayList<DayClockData> list = (ArrayList<DayClockData>) fromJson(read(context, KEY_CLOCK + userId),
                new TypeToken<ArrayList<DayClockData>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
