/*
 * Loads a bitmap from a file and encodes a bitmap into a byte array in memory.
 */
package com.alretia.jidao.iov.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /** null when the file is missing or not an image. */
    public static Bitmap getBitmapByPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The compress result is ignored, so a failed encode returns whatever was written,
        // possibly an empty array.
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }
}
