/*
 * Vehicle-type dictionary entry that adds group, id, value, remark and sort order to Dict.
 */
package com.alretia.jidao.iov.app.webserver.result.car.dict;

public class VehicleType extends Dict {

    public String dicGroup;
    public String dicId;
    public int dicVal;
    public String remark;
    public int sortNum;

}
