package com.alretia.jidao.iov.app.data;

import android.content.Context;

import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.AppCar;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;

import java.util.ArrayList;

/**
 * The team's department/car tree last loaded (AppCar), read by department. A null department id
 * means the top of the tree.
 */
public class CarControlData {
    private static CarControlData sInstance;
    private ArrayList<DptItem> mTops = new ArrayList<>();

    private CarControlData() {
    }

    public static synchronized CarControlData getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CarControlData();
        }
        return sInstance;
    }

    /**
     * Takes a new tree (null: empty) and sets each department's num to the cars under it.
     */
    public void parseData(AppCar appCar) {
        mTops = appCar == null || appCar.dpts == null ? new ArrayList<>() : appCar.dpts;
        for (DptItem item : mTops) {
            count(item);
        }
    }

    private int count(DptItem item) {
        int num = item.cars == null ? 0 : item.cars.size();
        if (item.dpts != null) {
            for (DptItem child : item.dpts) {
                num += count(child);
            }
        }
        item.num = num;
        return num;
    }

    private DptItem find(ArrayList<DptItem> items, String dptId) {
        if (items != null) {
            for (DptItem item : items) {
                if (dptId.equals(item.dptId)) {
                    return item;
                }
                DptItem found = find(item.dpts, dptId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private ArrayList<DptItem> children(String dptId) {
        if (dptId == null) {
            return mTops;
        }
        DptItem item = find(mTops, dptId);
        return item == null ? null : item.dpts;
    }

    /**
     * Every car in the tree.
     */
    public ArrayList<CarInfoEntity> getCars() {
        ArrayList<CarInfoEntity> cars = new ArrayList<>();
        for (Object row : getDptCar(null)) {
            if (row instanceof CarInfoEntity) {
                cars.add((CarInfoEntity) row);
            }
        }
        return cars;
    }

    /**
     * The cars directly in the department (none at the top).
     */
    public ArrayList<CarInfoEntity> getCarData(String dptId) {
        DptItem item = dptId == null ? null : find(mTops, dptId);
        return item == null || item.cars == null ? new ArrayList<>() : new ArrayList<>(item.cars);
    }

    /**
     * The department's sub-departments.
     */
    public ArrayList<DptItem> getDptData(String dptId) {
        ArrayList<DptItem> items = children(dptId);
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /**
     * The rows of the department's subtree in order: each department (DptItem) followed by its
     * cars (CarInfoEntity) and then its sub-departments.
     */
    public ArrayList<Object> getDptCar(String dptId) {
        ArrayList<Object> rows = new ArrayList<>();
        if (dptId == null) {
            addRows(rows, mTops);
        } else {
            DptItem item = find(mTops, dptId);
            if (item != null) {
                ArrayList<DptItem> one = new ArrayList<>();
                one.add(item);
                addRows(rows, one);
            }
        }
        return rows;
    }

    private void addRows(ArrayList<Object> rows, ArrayList<DptItem> items) {
        if (items != null) {
            for (DptItem item : items) {
                rows.add(item);
                if (item.cars != null) {
                    rows.addAll(item.cars);
                }
                addRows(rows, item.dpts);
            }
        }
    }
}
