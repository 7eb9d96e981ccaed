package com.alretia.jidao.iov.app.webserver.result.one;

import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;

import java.util.ArrayList;

/**
 * A department: num counts its people or cars (by list); in the car tree it also holds its
 * child departments and its cars.
 */
public class DptItem {
    public String dptId;
    public String dptName;
    public int num;
    public ArrayList<DptItem> dpts;
    public ArrayList<CarInfoEntity> cars;
}
