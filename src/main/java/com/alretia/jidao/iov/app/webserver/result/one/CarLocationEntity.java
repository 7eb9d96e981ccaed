/*
 * Response data holding the car list, car and alarm counts, an expiry time and status codes.
 */
package com.alretia.jidao.iov.app.webserver.result.one;

import java.util.ArrayList;

public class CarLocationEntity {

    public ArrayList<CarLocationInfo> cars;

    public int carNumber;

    public String bindCarNums;

    public String drivingCarNums;
    public int alarmNums;

    public Long expireDate;
    public int status;

    public int xufeiStatus; //1 则是续费页面，等于4则是续费过，有过期畅享卡
    public int unBindCarNums; //非会员未绑定车辆
    public int addedCarNumber; //总添加车辆数

    /**
     * True only for status values outside 1 to 6: status 0 or 7 gives true, status 3 gives false.
     */
    public boolean isMap() {
        return status != 1 && status != 2
                && status != 3 && status != 4
                && status != 5 && status != 6;
    }
}
