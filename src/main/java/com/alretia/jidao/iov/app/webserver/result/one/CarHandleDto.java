package com.alretia.jidao.iov.app.webserver.result.one;

/**
 * Upkeep, insurance and annual-check reminders of a car (texts go straight to setText).
 */
public class CarHandleDto {
    public String handleId;
    public String keep;
    public String insurance;
    public String yearCheck;
    public String keepNewTxt;
    public String insuranceNewTxt;
    public String yearCheckNewTxt;
    public int isKeep;
    public int isInsurance;
    public int isYearCheck;
}
