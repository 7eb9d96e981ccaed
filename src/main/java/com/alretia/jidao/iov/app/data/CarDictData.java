/*
 * Keeps the fixed car dictionaries in memory and looks them up in both directions: from a fuel
 * type name to its grades, and from a stored number back to a display name. One instance is
 * created lazily and builds all three lists once in its constructor. Getters hand out fresh
 * copies. Name lookups scan a list in order and fall back to an empty string.
 */
package com.alretia.jidao.iov.app.data;

import android.content.Context;

import com.alretia.jidao.iov.app.webserver.result.car.dict.CarGasNo;

import java.util.ArrayList;

/**
 * The car dictionaries kept in the app: fuel types (energy) and, per fuel type, fuel grades
 * (gasNo). Energy 3 (electric) has no grades.
 */
public class CarDictData {
    /**
     * Created on the first getInstance call and kept from then on, so the lists are built only
     * once.
     */
    private static CarDictData sInstance;
    /**
     * Fuel types valued 1 to 4; getGasTypeStr maps an energy value back through this list, e.g. 3
     * gives "纯电动".
     */
    private final ArrayList<CarGasNo> mGasTypes = new ArrayList<>();
    private final ArrayList<CarGasNo> mPetrol = new ArrayList<>();
    private final ArrayList<CarGasNo> mDiesel = new ArrayList<>();

    /**
     * Petrol grades (92, 95, 98) and diesel grades (0, -10, -20) share no value, which getGasStr
     * relies on when it tries one list after the other.
     */
    private CarDictData() {
        mGasTypes.add(dict("汽油", 1));
        mGasTypes.add(dict("柴油", 2));
        mGasTypes.add(dict("纯电动", 3));
        mGasTypes.add(dict("油电混合", 4));
        mPetrol.add(dict("92#", 92));
        mPetrol.add(dict("95#", 95));
        mPetrol.add(dict("98#", 98));
        mDiesel.add(dict("0#", 0));
        mDiesel.add(dict("-10#", -10));
        mDiesel.add(dict("-20#", -20));
    }

    private static CarGasNo dict(String name, int value) {
        CarGasNo dict = new CarGasNo();
        dict.dicName = name;
        dict.dicValue = value;
        return dict;
    }

    /**
     * Synchronized so that two threads making the first call can't each build an instance.
     */
    public static synchronized CarDictData getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CarDictData();
        }
        return sInstance;
    }

    /**
     * Each call returns a new list, so callers can add or remove entries without changing the
     * dictionary; the entries themselves are the same objects.
     */
    public ArrayList<CarGasNo> getGasType() {
        return new ArrayList<>(mGasTypes);
    }

    /**
     * The grades of the fuel type with that name; none for electric or an unknown name.
     */
    public ArrayList<CarGasNo> getGasNum(String gasTypeName) {
        // Hybrid reuses the petrol grades; electric and any other name, null included, fall
        // through to a new empty list.
        if ("柴油".equals(gasTypeName)) {
            return new ArrayList<>(mDiesel);
        }
        if ("汽油".equals(gasTypeName) || "油电混合".equals(gasTypeName)) {
            return new ArrayList<>(mPetrol);
        }
        return new ArrayList<>();
    }

    public String getGasTypeStr(Integer energy) {
        return name(mGasTypes, energy);
    }

    /**
     * Petrol is tried first and diesel only on an empty result: -10 finds nothing among 92/95/98,
     * so diesel gives "-10#"; 95 gives "95#"; 7 gives "".
     */
    public String getGasStr(Integer gasNo) {
        String name = name(mPetrol, gasNo);
        return name.isEmpty() ? name(mDiesel, gasNo) : name;
    }

    /**
     * Compares with equals, so a null value matches no entry and yields "".
     */
    private static String name(ArrayList<CarGasNo> list, Integer value) {
        for (CarGasNo dict : list) {
            if (dict.dicValue.equals(value)) {
                return dict.dicName;
            }
        }
        return "";
    }
}
