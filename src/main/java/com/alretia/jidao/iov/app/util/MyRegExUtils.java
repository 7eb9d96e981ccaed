package com.alretia.jidao.iov.app.util;

import android.content.Context;

public class MyRegExUtils {

    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** Like checkMobile, and tells the user what is wrong. */
    public static boolean checkPhoneNum(String mobile, Context context) {
        if (MyTextUtils.isEmpty(mobile)) {
            ToastUtils.show(context, "请输入手机号");
            return false;
        }
        if (!checkMobile(mobile)) {
            ToastUtils.show(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /** At least 8 characters, neither all letters nor all digits. */
    public static boolean checkPsw(String psw) {
        return psw != null && psw.length() >= 8 && !psw.matches("[A-Za-z]+") && !psw.matches("\\d+");
    }

    /** 1 to 10 characters. */
    public static boolean checkRealName(String name) {
        return name != null && name.length() >= 1 && name.length() <= 10;
    }
}
