/*
 * A process-wide singleton that reads and writes the logged-in user's profile and per-user clock
 * records through AppSharedPreferencesUtils. Its methods pass AppHelper's context to the helper
 * rather than the stored mContext. The clock methods key their data by the user id read from the
 * saved profile, so they depend on that profile being present. uptUser merges a newly fetched
 * profile into an existing one field by field, and saveUserData then persists the result.
 */
package com.alretia.jidao.iov.app.data;

import android.content.Context;

import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.util.AppSharedPreferencesUtils;
import com.alretia.jidao.iov.app.webserver.result.user.DriverLicense;
import com.alretia.jidao.iov.app.webserver.result.user.TeamXUser;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;

import java.util.ArrayList;

public final class UserData {
    public static final String TAG = "UserData";
    /**
     * The field is volatile, and getInstance is synchronized, so only one instance is ever created
     * and every thread sees it.
     */
    private static volatile UserData sInstance;
    /**
     * Always holds the application context, because getInstance unwraps it, so keeping it in a
     * static singleton does not pin an Activity.
     */
    private final Context mContext;

    /**
     * Saves the record under the current user's id, so each account keeps its own clock history.
     */
    public void refreshUserClockData(DayClockData clockData) {
        AppSharedPreferencesUtils.refreshClockData(AppHelper.getInstance().getContext(), getUserId(), clockData);
    }


    /**
     * Looks up one day's record by its date string for the current user.
     */
    public DayClockData getUserClockData(String date) {
        return AppSharedPreferencesUtils.getClockData(AppHelper.getInstance().getContext(), getUserId(), date);
    }

    public ArrayList<DayClockData> getUserClockData() {
        return AppSharedPreferencesUtils.getClockDataList(AppHelper.getInstance().getContext(), getUserId());
    }

    public void saveUserData(UserInfoEntity data) {
        AppSharedPreferencesUtils.saveUserData(AppHelper.getInstance().getContext(), data);
    }

    /**
     * Calls the DriverLicense overload of saveUserData, so only the license part is written, not a
     * whole profile.
     */
    public void uptUserDriverLicenseData(DriverLicense license) {
        AppSharedPreferencesUtils.saveUserData(AppHelper.getInstance().getContext(), license);
    }

    public UserInfoEntity getLoginUserData() {
        return AppSharedPreferencesUtils.getUserData(AppHelper.getInstance().getContext());
    }

    /**
     * 用户是否设置过密码
     */
    public boolean isUserSettingPsw() {
        return getLoginUserData().hasPwd();
    }

    public boolean hasDriverLicense() {
        // Both the license holder and its drivingLicense field must be non-null; getLoginUserData
        // is called twice, and each call is a separate load.
        return getLoginUserData().getDriverLicense() != null &&
                getLoginUserData().getDriverLicense().drivingLicense != null;
    }

    public String getUserId() {
        return getLoginUserData().getUserId();
    }

    private UserData(Context context) {
        mContext = context;
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static synchronized UserData getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new UserData(context.getApplicationContext());
        }

        return sInstance;
    }

    /**
     * Copies each non-null field of user onto oldUser and leaves the old value where the new one
     * is null. For example, a new profile with only nickname "Li" set changes just the nickname.
     */
    public UserInfoEntity uptUser(UserInfoEntity user, UserInfoEntity oldUser) {
        if (user.getMsgNotRead() != null) {
            oldUser.setMsgNotRead(user.getMsgNotRead());
        }
        if (user.getBirthday() != null) {
            oldUser.setBirthday(user.getBirthday());
        }
        if (user.getBirthday() != null) {
            oldUser.setBirthday(user.getBirthday());
        }
        if (user.getCityCode() != null) {
            oldUser.setCityCode(user.getCityCode());
        }
        if (user.getDefaultTeamId() != null) {
            oldUser.setDefaultTeamId(user.getDefaultTeamId());
        }
        // Copied without a null check, so the new value always replaces the old one.
        oldUser.setHasPwd(user.getHasPwd());
        if (user.getHeadImg() != null) {
            oldUser.setHeadImg(user.getHeadImg());
        }
        if (user.getUserMobile() != null) {
            oldUser.setUserMobile(user.getUserMobile());
        }
        if (user.getUserNickName() != null) {
            oldUser.setUserNickName(user.getUserNickName());
        }
        if (user.getUserSex() != null) {
            oldUser.setUserSex(user.getUserSex());
        }
        if (user.getCityCodeStr() != null) {
            oldUser.setCityCodeStr(user.getCityCodeStr());
        }
        if (user.getUserId() != null) {
            oldUser.setUserId(user.getUserId());
        }

        // The team fields are flattened onto oldUser's own setters; if currentTeam is null, all
        // four keep their old values.
        if (user.currentTeam != null) {
            if (user.currentTeam.hasManageEnter != null) {
                oldUser.setHasManageEnter(user.currentTeam.hasManageEnter);
            }
            if (user.currentTeam.serviceName != null) {
                oldUser.setServiceName(user.currentTeam.serviceName);
            }
            if (user.currentTeam.serviceExpTime != null) {
                oldUser.setServiceExpTime(user.currentTeam.serviceExpTime);
            }
            if (user.currentTeam.carNumber != null) {
                oldUser.setCarNumber(user.currentTeam.carNumber);
            }
        }

        // Unlike the other fields, a null teamXUser in the new data clears the old team membership
        // entirely instead of keeping it.
        if (user.teamXUser == null) {
            oldUser.teamXUser = null;
        } else {
            // An empty TeamXUser is created so the copies below have a target; any field that is
            // null in the new data stays null in it.
            if (oldUser.teamXUser == null) {
                oldUser.teamXUser = new TeamXUser();
            }
            if (user.teamXUser.getBandCarId() != null) {
                oldUser.teamXUser.setBandCarId(user.teamXUser.getBandCarId());
            }
            if (user.teamXUser.getCarModelName() != null) {
                oldUser.teamXUser.setCarModelName(user.teamXUser.getCarModelName());
            }
            if (user.teamXUser.getCollectionTimestamp() != null) {
                oldUser.teamXUser.setCollectionTimestamp(user.teamXUser.getCollectionTimestamp());
            }
            if (user.teamXUser.getDriverModel() != null) {
                oldUser.teamXUser.setDriverModel(user.teamXUser.getDriverModel());
            }
            if (user.teamXUser.getEffectTimestamp() != null) {
                oldUser.teamXUser.setEffectTimestamp(user.teamXUser.getEffectTimestamp());
            }
            if (user.teamXUser.getInTime() != null) {
                oldUser.teamXUser.setInTime(user.teamXUser.getInTime());
            }
            if (user.teamXUser.getInvalidTimestamp() != null) {
                oldUser.teamXUser.setInvalidTimestamp(user.teamXUser.getInvalidTimestamp());
            }
            if (user.teamXUser.getDriver() != null) {
                oldUser.teamXUser.setDriver(user.teamXUser.getDriver());
            }
            if (user.teamXUser.getJobNumber() != null) {
                oldUser.teamXUser.setJobNumber(user.teamXUser.getJobNumber());
            }
            if (user.teamXUser.getLisence() != null) {
                oldUser.teamXUser.setLisence(user.teamXUser.getLisence());
            }
            if (user.teamXUser.getTeamUserKeyId() != null) {
                oldUser.teamXUser.setTeamUserKeyId(user.teamXUser.getTeamUserKeyId());
            }
            if (user.teamXUser.getUserRemark() != null) {
                oldUser.teamXUser.setUserRemark(user.teamXUser.getUserRemark());
            }
            if (user.teamXUser.getUserTeamName() != null) {
                oldUser.teamXUser.setUserTeamName(user.teamXUser.getUserTeamName());
            }
            if (user.teamXUser.getUserType() != null) {
                oldUser.teamXUser.setUserType(user.teamXUser.getUserType());
            }
            if (user.teamXUser.getDptId() != null) {
                oldUser.teamXUser.setDptId(user.teamXUser.getDptId());
            }
            if (user.teamXUser.getDptName() != null) {
                oldUser.teamXUser.setDptName(user.teamXUser.getDptName());
            }
        }
        // Returns the same oldUser object, now mutated, so existing holders see the changes;
        // nothing is persisted until saveUserData is called.
        return oldUser;
    }
}
