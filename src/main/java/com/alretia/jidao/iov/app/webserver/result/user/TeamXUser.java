/*
 * Holds one user's membership data in a team as private fields, each a boxed Integer, Long or
 * String, so any of them can be null when unset. Every field except userStatus has a matching
 * getter and setter, while userStatus can only be read. Setters store values as given with no
 * checks, and no field is derived from another. Related pairs such as dptId and dptName, or
 * bandCarId and lisence, must therefore be kept in step by callers.
 */
package com.alretia.jidao.iov.app.webserver.result.user;

import java.io.Serializable;

/**
 * The user's place in the current team; userStatus 1 = normal member.
 */
public class TeamXUser implements Serializable {
    /**
     * Read-only and nullable: getUserStatus() == 1 throws NullPointerException when unset, while
     * Integer.valueOf(1).equals(getUserStatus()) returns false.
     */
    private Integer userStatus;
    private String bandCarId;
    private String carModelName;
    /**
     * Long timestamps stay null until set; unboxing an unset one throws NullPointerException.
     */
    private Long collectionTimestamp;
    private Integer driverModel;
    private Long effectTimestamp;
    private Long inTime;
    private Long invalidTimestamp;
    /**
     * An Integer, not a boolean: null, 0 and any other value are all possible.
     */
    private Integer driver;
    private String jobNumber;
    private String lisence;
    private String teamUserKeyId;
    private String userRemark;
    private String userTeamName;
    private Integer userType;
    private String dptId;
    private String dptName;

    public Integer getUserStatus() {
        return userStatus;
    }

    public String getBandCarId() {
        return bandCarId;
    }

    /**
     * Updates only bandCarId; carModelName and lisence keep their earlier values.
     */
    public void setBandCarId(String bandCarId) {
        this.bandCarId = bandCarId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public Long getCollectionTimestamp() {
        return collectionTimestamp;
    }

    public void setCollectionTimestamp(Long collectionTimestamp) {
        this.collectionTimestamp = collectionTimestamp;
    }

    public Integer getDriverModel() {
        return driverModel;
    }

    public void setDriverModel(Integer driverModel) {
        this.driverModel = driverModel;
    }

    public Long getEffectTimestamp() {
        return effectTimestamp;
    }

    public void setEffectTimestamp(Long effectTimestamp) {
        this.effectTimestamp = effectTimestamp;
    }

    public Long getInTime() {
        return inTime;
    }

    public void setInTime(Long inTime) {
        this.inTime = inTime;
    }

    public Long getInvalidTimestamp() {
        return invalidTimestamp;
    }

    public void setInvalidTimestamp(Long invalidTimestamp) {
        this.invalidTimestamp = invalidTimestamp;
    }

    public Integer getDriver() {
        return driver;
    }

    public void setDriver(Integer driver) {
        this.driver = driver;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getLisence() {
        return lisence;
    }

    public void setLisence(String lisence) {
        this.lisence = lisence;
    }

    public String getTeamUserKeyId() {
        return teamUserKeyId;
    }

    public void setTeamUserKeyId(String teamUserKeyId) {
        this.teamUserKeyId = teamUserKeyId;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getUserTeamName() {
        return userTeamName;
    }

    public void setUserTeamName(String userTeamName) {
        this.userTeamName = userTeamName;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getDptId() {
        return dptId;
    }

    /**
     * Sets dptId alone; dptName is not looked up or changed.
     */
    public void setDptId(String dptId) {
        this.dptId = dptId;
    }

    public String getDptName() {
        return dptName;
    }

    /**
     * Stored as given, with no check against dptId.
     */
    public void setDptName(String dptName) {
        this.dptName = dptName;
    }
}
