package com.alretia.jidao.iov.app.util;

public class MyTextUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }

    /** True when the text is one or more Chinese characters. */
    public static boolean isChinese(String s) {
        return s != null && s.matches("[\\u4e00-\\u9fa5]+");
    }

    /** 13800000000 → 138****0000; other lengths are returned as they are. */
    public static String formatMobileNo(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
