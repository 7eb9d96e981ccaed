package com.alretia.jidao.iov.app.data;

import java.io.Serializable;

/**
 * One day's clock-in record of the login user, kept locally per user and keyed by date.
 */
public class DayClockData implements Serializable {
    public String date;
}
