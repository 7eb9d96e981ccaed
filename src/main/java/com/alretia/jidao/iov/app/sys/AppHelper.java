/*
 * Keeps one process-wide instance that must be set up with init before use, because every lookup
 * goes through the stored application context. Session data is read back from
 * AppSharedPreferencesUtils on each call rather than cached, so getGlobalTeam, getMainTeam and the
 * rights checks see the latest saved teams and global team id. An activity lifecycle callback
 * counts started activities to tell foreground from background. Two nested controllers keep
 * start-up ad pictures on disk and clear notifications.
 */
package com.alretia.jidao.iov.app.sys;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.alretia.jidao.iov.app.ad.AdvertisingDownloadTaskCallback;
import com.alretia.jidao.iov.app.config.LocalFliePathConfig;
import com.alretia.jidao.iov.app.config.ProductConfigs;
import com.alretia.jidao.iov.app.data.CarDictData;
import com.alretia.jidao.iov.app.data.UserData;
import com.alretia.jidao.iov.app.util.AppSharedPreferencesUtils;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;
import com.alretia.jidao.iov.app.webserver.result.AdEntity;
import com.alretia.jidao.iov.app.webserver.result.one.LoginResult;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * The app-wide state: the login session (user, token, teams and the chosen "global" team, kept
 * by AppSharedPreferencesUtils), the user's rights in that team, and whether the app is in front.
 */
public class AppHelper {
    /**
     * Preference key of a flag that saveCloseNoBindTip sets to true and that nothing here resets.
     */
    private static final String KEY_CLOSE_NO_BIND_TIP = "KEY_CLOSE_NO_BIND_TIP";
    private static final AppHelper INSTANCE = new AppHelper();

    private Context mContext;
    /**
     * Started minus stopped activities; a value of 0 or less means no activity of the app is
     * visible.
     */
    private int mStartedActivities;
    private final AdvertisingController mAdvertisingController = new AdvertisingController();
    private final NotificationController mNotificationController = new NotificationController();

    private final Application.ActivityLifecycleCallbacks mLifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            // Each start is matched by a stop, so the count falls back to 0 once every activity
            // has stopped.
            mStartedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStartedActivities--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private AppHelper() {
    }

    /**
     * The application context is stored rather than the given one, so the singleton does not hold
     * an activity. The counter is reset before the callbacks are registered.
     */
    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        INSTANCE.mContext = app;
        INSTANCE.mStartedActivities = 0;
        app.registerActivityLifecycleCallbacks(INSTANCE.mLifecycle);
    }

    public static AppHelper getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return mContext;
    }

    public String getPackageName() {
        return mContext.getPackageName();
    }

    public String getVersionName() {
        return ProductConfigs.getVersionName();
    }

    //>>>登录会话
    public UserData getUserData() {
        return UserData.getInstance(mContext);
    }

    public boolean existLoginUser() {
        // A session exists exactly when a login user is stored; the token is not checked.
        return getUserData().getLoginUserData() != null;
    }

    public String getUserId() {
        UserInfoEntity user = getUserData().getLoginUserData();
        return user == null ? null : user.getUserId();
    }

    /**
     * Stores a login or register reply: token, user and teams. The global team becomes the user's
     * current or default team when the list has it, else the main team, else the first.
     */
    public void saveLogin(LoginResult result) {
        // Teams are saved before the global team is chosen, because getMainTeam reads the stored
        // list, not result.teamList.
        AppSharedPreferencesUtils.saveToken(mContext, result.token);
        AppSharedPreferencesUtils.saveUserData(mContext, result.user);
        // A null team list is stored as an empty one, so the team lookups below never iterate over
        // null.
        ArrayList<Team> teams = result.teamList == null ? new ArrayList<>() : result.teamList;
        AppSharedPreferencesUtils.saveTeams(mContext, teams);
        Team team = null;
        if (result.user != null) {
            // For example, with stored teams A (main) and B, no current team and default id B, B
            // is chosen. If none of the user's ids match, the main team A is chosen.
            team = findTeam(teams, result.user.currentTeam == null ? null : result.user.currentTeam.teamId);
            if (team == null) {
                team = findTeam(teams, result.user.getDefaultTeamId());
            }
            if (team == null) {
                team = findTeam(teams, result.user.getTeamId());
            }
        }
        if (team == null) {
            team = getMainTeam();
        }
        if (team == null && !teams.isEmpty()) {
            team = teams.get(0);
        }
        // With no teams at all, the global team id is cleared.
        AppSharedPreferencesUtils.saveGlobalTeamId(mContext, team == null ? null : team.teamId);
    }

    /**
     * Clears user, token, teams and the global team. Always succeeds.
     */
    public boolean logout() {
        // Each stored part of the session is overwritten with null. Preferences outside the
        // session, such as the no-bind tip flag, are kept.
        AppSharedPreferencesUtils.saveToken(mContext, null);
        AppSharedPreferencesUtils.saveUserData(mContext, (UserInfoEntity) null);
        AppSharedPreferencesUtils.saveTeams(mContext, null);
        AppSharedPreferencesUtils.saveGlobalTeamId(mContext, null);
        return true;
    }
    //<<<登录会话

    //>>>团队
    /**
     * Never null.
     */
    public ArrayList<Team> getTeams() {
        return AppSharedPreferencesUtils.getTeams(mContext);
    }

    /**
     * Replaces the stored teams (e.g. with a fresh list from the server). If the global team is
     * gone from it, the first team takes its place.
     */
    public void saveTeams(ArrayList<Team> teams) {
        AppSharedPreferencesUtils.saveTeams(mContext, teams);
        // getGlobalTeam matches the stored id against the new list, so null here means the id is
        // missing from that list or was never set.
        if (getGlobalTeam() == null) {
            ArrayList<Team> stored = getTeams();
            // The list is read back from storage rather than from the argument, which may be null.
            AppSharedPreferencesUtils.saveGlobalTeamId(mContext, stored.isEmpty() ? null : stored.get(0).teamId);
        }
    }

    /**
     * Makes team the selected one, adding it to (or refreshing it in) the stored teams.
     */
    public void setGlobalTeam(Team team) {
        // A null team only clears the global id and leaves the stored teams unchanged.
        if (team != null) {
            ArrayList<Team> teams = getTeams();
            Team old = findTeam(teams, team.teamId);
            if (old != null) {
                // A team with the same id is replaced in its place, keeping list order; a new id
                // is appended at the end.
                teams.set(teams.indexOf(old), team);
            } else {
                teams.add(team);
            }
            AppSharedPreferencesUtils.saveTeams(mContext, teams);
        }
        AppSharedPreferencesUtils.saveGlobalTeamId(mContext, team == null ? null : team.teamId);
    }

    public Team getGlobalTeam() {
        // The team is resolved from the stored id on every call, so a team removed from the list
        // yields null even while its id is still saved.
        return findTeam(getTeams(), AppSharedPreferencesUtils.getGlobalTeamId(mContext));
    }

    public String getGlobalTeamId() {
        Team team = getGlobalTeam();
        return team == null ? null : team.teamId;
    }

    /**
     * The team marked currentTeam == 1, or null.
     */
    public Team getMainTeam() {
        for (Team team : getTeams()) {
            if (team.isMainTeam()) {
                return team;
            }
        }
        return null;
    }

    /**
     * Linear search by teamId where the first match wins; a null id matches nothing, so callers
     * may pass ids that can be null.
     */
    private static Team findTeam(ArrayList<Team> teams, String teamId) {
        if (teamId != null) {
            for (Team team : teams) {
                if (teamId.equals(team.teamId)) {
                    return team;
                }
            }
        }
        return null;
    }
    //<<<团队

    //>>>权限：团队管理员（managerId 为当前用户）管理车辆、私车、设备费用、员工和增值服务
    private boolean isTeamManager() {
        Team team = getGlobalTeam();
        String userId = getUserId();
        // All five rights below come down to this one check: a global team exists, a user is
        // logged in, and the user's id equals the team's managerId.
        return team != null && userId != null && userId.equals(team.managerId);
    }

    public boolean carAuth() {
        return isTeamManager();
    }

    public boolean carPrivateAuth() {
        return isTeamManager();
    }

    public boolean deviceAuth() {
        return isTeamManager();
    }

    public boolean ygAuth() {
        return isTeamManager();
    }

    public boolean zengZhiAuth() {
        return isTeamManager();
    }
    //<<<权限

    public CarDictData getCarDictData() {
        return CarDictData.getInstance(mContext);
    }

    /**
     * True when no activity of the app is started (visible).
     */
    public boolean isAppInBackground() {
        // The comparison uses <=, so a count below zero also reads as background.
        return mStartedActivities <= 0;
    }

    public boolean isEMUI() {
        // This is decided only by the device manufacturer string, compared without regard to case.
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public boolean isCloseNoBindTip() {
        return SharedPreferencesUtils.getBoolean(mContext, KEY_CLOSE_NO_BIND_TIP);
    }

    public void saveCloseNoBindTip() {
        SharedPreferencesUtils.putBoolean(mContext, KEY_CLOSE_NO_BIND_TIP, true);
    }

    /**
     * Phone-as-car use is started and ended on the server (phoneCarStart / phoneCarEnd); the app
     * runs no local tracker service for it, so there is nothing left to stop here.
     */
    public void stopPhoneCarService(Context context) {
    }

    public AdvertisingController getAdvertisingController() {
        return mAdvertisingController;
    }

    public NotificationController getNotificationController() {
        return mNotificationController;
    }

    /**
     * Start-up ads: a picture is shown only once it has been downloaded, under the name
     * md5(url)_name.png in LocalFliePathConfig.getADSavePath().
     */
    public static class AdvertisingController {

        private static File adFile(String url, String name) {
            // The md5 of the URL gives a file-safe name that differs for each picture URL, and the
            // name part tells versions of one ad apart.
            return new File(LocalFliePathConfig.getADSavePath(), DigestUtils.md5Hex(url) + "_" + name + ".png");
        }

        public boolean isDisplayAD(AdEntity ad) {
            // The name includes updateTimestamp, so once an ad's timestamp changes the old file no
            // longer matches and the ad is not shown until a matching file is saved. For example,
            // keyId 7 with timestamp 100 looks for md5(faceUrl)_7_100.png.
            return adFile(ad.faceUrl, ad.keyId + "_" + ad.updateTimestamp).exists();
        }

        /**
         * Downloads url in the background for the next start.
         */
        public void saveHtmlToFile(final String url, final String name, final AdvertisingDownloadTaskCallback callback) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File file = adFile(url, name);
                    boolean success = false;
                    try (InputStream in = new URL(url).openStream()) {
                        // The directory is created only after the connection opens, so an
                        // unreachable URL creates nothing on disk.
                        file.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                        }
                        // This is set only after the output stream has closed, so a true result
                        // means the whole picture is on disk.
                        success = true;
                    } catch (Exception e) {
                        // A failed or partial download is deleted, so a failure leaves no file for
                        // isDisplayAD to find.
                        file.delete();
                    }
                    if (callback != null) {
                        // The callback runs on this background thread, with success false after
                        // any failure.
                        callback.onFinish(success, file);
                    }
                }
            }).start();
        }
    }

    public static class NotificationController {

        public void cancelAllNotifications() {
            // This uses the singleton's context, so init must have run first.
            NotificationManager manager = (NotificationManager) INSTANCE.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
        }
    }
}
