/*
 * Carries one car's record, mostly in private fields read through getters, with setters for a few.
 * Three checks derive state from fields: isBind from din and hasService from serviceId, each
 * treating null and "" alike as absent, and isCarManager from carManager being 1. Numeric fields
 * come in two kinds: int fields read 0 when never set, while the boxed Long, Double and Integer
 * fields read null. Implementing Serializable lets a whole instance be written as Java serialized
 * data, which needs every field type to be serializable too, as String and the boxed numbers are.
 */
package com.alretia.jidao.iov.app.webserver.result.car;

import java.io.Serializable;

/**
 * A car of the team with its device and service. Times are epoch ms (registerTime and
 * vehicleCarPubTime as text); a car is bound when it has a device din.
 */
public class CarInfoEntity implements Serializable {
    /** 3 = engine on. */
    public int acc;
    /** Filled by the service when empty: the team a new car joins. */
    public String teamId;
    /**
     * Only the value 1 makes isCarManager true; 0, the default when never set, and any other
     * number make it false.
     */
    private int carManager;
    private String carId;
    private String signId;
    private String lisence;
    private String carBodyStr;
    private String modelId;
    private String modelName;
    private String dptId;
    private String dptName;
    /**
     * Sole input of isBind: null or "" means unbound, and any other text means bound.
     */
    private String din;
    private String sn;
    /**
     * Sole input of hasService, with the same null-or-empty rule as din.
     */
    private String serviceId;
    private String picPath;
    private String carAge;
    private String carTypeName;
    private String applyName;
    private String carFamily;
    private String qrCode;
    private String vin;
    private String ein;
    private String carOwner;
    private String drivingLicensePic;
    private String insuranceCompany;
    private String carSeatStr;
    private String carOutputStr;
    private String energyStr;
    private String carEmissionStr;
    private String carNatureStr;
    private String oilCard;
    private String remark;
    private String carHeadUrl;
    private String carTailUrl;
    private String carLeftUrl;
    private String carRightUrl;
    private String carCertificateUrl;
    private String carRegistrationUrl;
    private String registerTime;
    private String vehicleCarPubTime;
    /**
     * Boxed fields from here on may be null; unboxing one while unset, as in long t =
     * getLastRepairTime(), throws NullPointerException.
     */
    private Long lastRepairTime;
    private Long insuranceCommercialTime;
    private Long insuranceCompulsoryTime;
    private Double lastRepairMile;
    private Double carBuyPrice;
    private Integer carBody;
    private Integer energy;
    private Integer gasNo;
    private Double firstMile;
    /**
     * Primitive ints read 0 when unset, so a stored 0 cannot be told apart from a missing value.
     */
    private int deviceType;
    private int status;

    public boolean isBind() {
        // No trimming is done: a din of " " has length 1 and counts as bound.
        return din != null && !din.isEmpty();
    }

    public boolean hasService() {
        return serviceId != null && !serviceId.isEmpty();
    }

    /** The car is managed by a car manager (not free for phone-as-car use). */
    public boolean isCarManager() {
        // Compares the primitive directly, so there is no null case here.
        return carManager == 1;
    }

    public String getCarId() {
        return carId;
    }

    public String getSignId() {
        return signId;
    }

    public String getLisence() {
        return lisence;
    }

    public void setLisence(String lisence) {
        this.lisence = lisence;
    }

    public String getCarBodyStr() {
        return carBodyStr;
    }

    /**
     * Changes modelId only; modelName is untouched, so getModelName can still return the previous
     * model's name after this call.
     */
    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getDptId() {
        return dptId;
    }

    public void setDptId(String dptId) {
        this.dptId = dptId;
    }

    public String getDptName() {
        return dptName;
    }

    public String getDin() {
        return din;
    }

    /**
     * Passing null or "" makes isBind false afterwards; any other value makes it true.
     */
    public void setDin(String din) {
        this.din = din;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * Governs hasService the same way setDin governs isBind.
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getCarAge() {
        return carAge;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getCarFamily() {
        return carFamily;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getVin() {
        return vin;
    }

    public String getEin() {
        return ein;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public String getDrivingLicensePic() {
        return drivingLicensePic;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public String getCarSeatStr() {
        return carSeatStr;
    }

    public String getCarOutputStr() {
        return carOutputStr;
    }

    public String getEnergyStr() {
        return energyStr;
    }

    public String getCarEmissionStr() {
        return carEmissionStr;
    }

    public String getCarNatureStr() {
        return carNatureStr;
    }

    public String getOilCard() {
        return oilCard;
    }

    public String getRemark() {
        return remark;
    }

    public String getCarHeadUrl() {
        return carHeadUrl;
    }

    public String getCarTailUrl() {
        return carTailUrl;
    }

    public String getCarLeftUrl() {
        return carLeftUrl;
    }

    public String getCarRightUrl() {
        return carRightUrl;
    }

    public String getCarCertificateUrl() {
        return carCertificateUrl;
    }

    public String getCarRegistrationUrl() {
        return carRegistrationUrl;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getVehicleCarPubTime() {
        return vehicleCarPubTime;
    }

    public Long getLastRepairTime() {
        return lastRepairTime;
    }

    public Long getInsuranceCommercialTime() {
        return insuranceCommercialTime;
    }

    public Long getInsuranceCompulsoryTime() {
        return insuranceCompulsoryTime;
    }

    public Double getLastRepairMile() {
        return lastRepairMile;
    }

    public Double getCarBuyPrice() {
        return carBuyPrice;
    }

    public Integer getCarBody() {
        return carBody;
    }

    /**
     * Accepts null, which a later unboxing of getCarBody() would turn into a NullPointerException.
     */
    public void setCarBody(Integer carBody) {
        this.carBody = carBody;
    }

    public Integer getEnergy() {
        return energy;
    }

    public void setEnergy(Integer energy) {
        this.energy = energy;
    }

    public Integer getGasNo() {
        return gasNo;
    }

    public void setGasNo(Integer gasNo) {
        this.gasNo = gasNo;
    }

    public Double getFirstMile() {
        return firstMile;
    }

    public void setFirstMile(Double firstMile) {
        this.firstMile = firstMile;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * No range check: any int is stored as given.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Read-only here: no setter exists for status, so its value comes only from how the instance
     * was filled.
     */
    public int getStatus() {
        return status;
    }
}
