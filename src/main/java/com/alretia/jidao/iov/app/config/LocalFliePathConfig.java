/*
 * Builds absolute storage paths, as strings, for dynamic content, ads, offline H5 pages and
 * images. Each directory getter catches any exception, prints its stack trace and returns an empty
 * string instead of throwing. Some paths sit under the external storage root, while others sit
 * under the app's internal files directory, which is reached through AppHelper's context. The two
 * image file-path helpers join a file name onto getChatImageSavePath, so they use its directory
 * and its empty-string fallback.
 */
package com.alretia.jidao.iov.app.config;

import android.content.ContextWrapper;
import android.os.Build;
import android.os.Environment;

import com.alretia.jidao.iov.app.ZoomApplication;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.util.FileUtils;

import java.io.File;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 本地文件保存路径配置
 */
public final class LocalFliePathConfig {
    /**
     * 动态内容保存在手机外部存储路径
     */
    public static String getDynamicSavePath() {
        try {
            // With an external root of "/storage/emulated/0", the result is
            // "/storage/emulated/0/dynamic".
            return Environment.getExternalStorageDirectory().getPath() + "/dynamic";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 动态内容保存在应用内部存储路径
     */
    public static String getDynamicSaveInPath() {
        try {
            // Uses the same "/dynamic" suffix as getDynamicSavePath, but rooted in the app's
            // private files directory instead of external storage.
            return AppHelper.getInstance().getContext().getApplicationContext().getFilesDir().getAbsolutePath() + "/dynamic";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 广告保存在手机本地路径
     */
    public static String getADSavePath() {
        try {
            return AppHelper.getInstance().getContext().getApplicationContext().getFilesDir().getAbsolutePath() + "/ad";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 离线H5保存在手机本地路径
     */
    public static String getOfflineH5Path() {
        try {
            return Environment.getExternalStorageDirectory().getPath() + "/zoom/offlineh5";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 聊天图片保存在手机本地路径
     */
    public static String getChatImageSavePath() {
        try {
            // From API 10 on, this uses the app-specific external Pictures directory; on older
            // devices it falls back to the bare external root with no subfolder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
                File file = new ContextWrapper(ZoomApplication.getInstance().getApplicationContext()).getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                return file.getPath();
            } else {
                return Environment.getExternalStorageDirectory().getPath();
            }
        } catch (Exception e) {
            // Any exception thrown while resolving the directory leads to the empty-string return
            // below.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 其他图片保存在手机本地路径
     */
    public static String getOtherImageSavePath() {
        try {
            return Environment.getExternalStorageDirectory().getPath() + "/zoom/other";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 头像截取图片保存在手机本地路径
     */
    public static String getAvatarImageSaveFilePath() {
        // A random UUID name gives a new path on every call, so repeated avatar crops never share
        // a file.
        return FileUtils.joinPath(getChatImageSavePath(), UUID.randomUUID().toString() + ".jpg");
    }

    /**
     * 图片保存在手机本地路径
     */
    public static String getImageSaveFilePath(String imagePathUrL) {
        // The 32-character MD5 hex of the URL names the file, so the same URL always maps to the
        // same local path and can be checked before downloading again.
        return FileUtils.joinPath(getChatImageSavePath(), DigestUtils.md5Hex(imagePathUrL) + ".jpg");
    }

    /**
     * 生成离线前端页面文件名字
     */
    public static String createXPFileName(String appId, String cid) {
        // The two ids are joined with no separator; for example, appId "a1" and cid "7" give
        // "xp_a17.html".
        return "xp_" + appId + cid + ".html";
    }
}
