/*
 * Builds file paths and writes a bitmap to a file at full quality.
 */
package com.alretia.jidao.iov.app.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtils {

    public static String joinPath(String dir, String name) {
        return new File(dir, name).getPath();
    }

    /** JPEG unless the path ends in .png; false when the file cannot be written. */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // The result of mkdirs is ignored. If the folder cannot be made, opening the stream
            // fails, which is caught below as false.
            file.getParentFile().mkdirs();
        }
        Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 matters only for JPEG, because PNG is lossless.
            return bitmap.compress(format, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
