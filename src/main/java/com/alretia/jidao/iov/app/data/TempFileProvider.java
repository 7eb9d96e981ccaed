package com.alretia.jidao.iov.app.data;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The app's FileProvider (declared in the manifest) for sharing temporary files such as photos.
 */
public class TempFileProvider extends FileProvider {
    private static String sAuthorities;

    public static void init(String authorities) {
        sAuthorities = authorities;
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, sAuthorities, file);
    }
}
