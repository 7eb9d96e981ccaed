package com.alretia.jidao.iov.app.util;

import android.content.Context;

/**
 * The add-car form checks; each tells the user what is wrong.
 */
public class MyCarRegExUtils {

    /** The plate without its province character: a letter and 5 (6 for new energy) letters or digits. */
    public static boolean checkCarLicense(Context context, String plate) {
        if (MyTextUtils.isEmpty(plate)) {
            ToastUtils.show(context, "请输入车牌号");
            return false;
        }
        if (!plate.matches("[A-Za-z][A-Za-z0-9]{5,6}")) {
            ToastUtils.show(context, "车牌号格式不正确");
            return false;
        }
        return true;
    }

    public static boolean checkCarType(Context context, String type) {
        if (!MyTextUtils.isNotBlank(type)) {
            ToastUtils.show(context, "请选择车型");
            return false;
        }
        return true;
    }

    /** Odometer in km: a number from 0 to 999999.9 with at most one decimal. */
    public static boolean checkCarMile(Context context, String mile) {
        if (MyTextUtils.isEmpty(mile)) {
            ToastUtils.show(context, "请输入仪表盘里程");
            return false;
        }
        if (!mile.matches("\\d{1,6}(\\.\\d)?")) {
            ToastUtils.show(context, "请输入正确的仪表盘里程");
            return false;
        }
        return true;
    }
}
