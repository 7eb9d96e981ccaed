package com.alretia.jidao.iov.app.share.util;

import android.graphics.Bitmap;

import com.alretia.jidao.iov.app.util.ImageUtils;

public class Util {

    /** PNG bytes of bmp (a WeChat thumbnail); needRecycle frees bmp afterwards. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        byte[] bytes = ImageUtils.bitmap2Bytes(bmp, Bitmap.CompressFormat.PNG);
        if (needRecycle) {
            bmp.recycle();
        }
        return bytes;
    }
}
