package com.alretia.jidao.iov.app.util;

/**
 * Product-flavour tests. This build has a single flavour, which is not the YoloKa one, so the
 * purchase and fee entries stay visible.
 */
public class FlavorUtils {

    public static boolean isYoloKa() {
        return false;
    }
}
