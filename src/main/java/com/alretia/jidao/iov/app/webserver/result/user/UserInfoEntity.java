/*
 * Serializable profile of a user: personal details, driver license, team identity and current
 * team, management right, service subscription and several counts. Boxed fields stay null when the
 * value is absent, and the readers turn that into a plain answer: hasPwd, hasManageEnter and
 * isUserNormal give false, while getMsgNotRead and getServiceExpTime give zero. Most state sits in
 * private fields behind accessors, but teamXUser, currentTeam, auth and the counters are public
 * and accessed directly.
 */
package com.alretia.jidao.iov.app.webserver.result.user;

import com.alretia.jidao.iov.app.webserver.result.one.AuthInfo;
import com.alretia.jidao.iov.app.webserver.result.one.Team;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    private String teamId;//团队id（车队id）
    private Long birthday; //出生日期
    private Integer cityCode; //常住地
    private String headImg; //图像
    private String userMobile; //手机号
    private String userNickName; //用户昵称
    private String cityCodeStr; //地址

    private DriverLicense driverLicense; //驾驶证信息

    private Integer userSex; //性别 1：男 2：女
    private String userId;  //用户id
    /**
     * Has a setter but no getter, and toString leaves it out.
     */
    private String password;  // 用户密码
    private Integer msgNotRead;  // 首页消息中心未读消息数量
    private Integer hasPwd;
    public TeamXUser teamXUser; //本团队身份

    public Team currentTeam;
    private String defaultTeamId;
    private Integer hasManageEnter; //是否有管理员权益
    private String serviceName;
    private Long serviceExpTime;
    private int carNumber;

    /**
     * Public counters default to 0 when never assigned.
     */
    public int teamNum;
    public int carSignStatus; //1 则入lite版
    public int carSignTeamNum;

    public int taskNum;
    public int traceNum;

    public DriverLicense getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(DriverLicense driverLicense) {
        this.driverLicense = driverLicense;
    }

    public AuthInfo auth; //已实名认证

    /**
     * Both null checks run before unboxing, so a missing teamXUser or status gives false; only
     * status 1 gives true.
     */
    public boolean isUserNormal() {
        return teamXUser != null && teamXUser.getUserStatus() != null
                && teamXUser.getUserStatus() == 1;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getDefaultTeamId() {
        return defaultTeamId;
    }

    public void setDefaultTeamId(String defaultTeamId) {
        this.defaultTeamId = defaultTeamId;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public Integer getHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(Integer hasPwd) {
        this.hasPwd = hasPwd;
    }

    /**
     * Null-safe check: null or any value other than 1 gives false.
     */
    public boolean hasPwd() {
        return hasPwd != null && hasPwd == 1;
    }

    /**
     * No-argument form marks a password as set, so hasPwd() returns true afterwards.
     */
    public void setHasPwd() {
        hasPwd = 1;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public Integer getUserSex() {
        return userSex;
    }

    public void setUserSex(Integer userSex) {
        this.userSex = userSex;
    }

    /**
     * Maps the text form to the numeric code: "男" gives 1 and every other string, including null,
     * gives 2.
     */
    public void setUserSex(String userSex) {
        this.userSex = "男".equals(userSex) ? 1 : 2;
    }

    public String getCityCodeStr() {
        return cityCodeStr;
    }

    public void setCityCodeStr(String cityCodeStr) {
        this.cityCodeStr = cityCodeStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * A null count reads as 0, so callers can show the number without a null check.
     */
    public Integer getMsgNotRead() {
        return msgNotRead == null ? 0 : msgNotRead;
    }

    public void setMsgNotRead(Integer msgNotRead) {
        this.msgNotRead = msgNotRead;
    }

    /**
     * Same null-safe rule as hasPwd: only 1 means the management right is present.
     */
    public boolean hasManageEnter() {
        return hasManageEnter != null && hasManageEnter == 1;
    }

    public Integer getHasManageEnter() {
        return hasManageEnter;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Returns 0L in place of null, so callers can unbox the result without a null check.
     */
    public Long getServiceExpTime() {
        return serviceExpTime != null ? serviceExpTime : 0L;
    }

    public void setHasManageEnter(Integer hasManageEnter) {
        this.hasManageEnter = hasManageEnter;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceExpTime(Long serviceExpTime) {
        this.serviceExpTime = serviceExpTime;
    }

    public int getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(int carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * Prints only birthday, city code, head image, mobile, nickname and sex; ids, team data and
     * the password are left out.
     */
    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "birthday=" + birthday +
                ", cityCode=" + cityCode +
                ", headImg='" + headImg + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", userNickName='" + userNickName + '\'' +
                ", userSex=" + userSex +
                '}';
    }
}
