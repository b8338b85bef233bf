package com.misalor.aliyun.utils;

import android.content.Context;

import java.io.File;

/**
 * File locations of the download module.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Root folder of the module's files, ending with a separator so names can be appended, e.g.
     * getDir(ctx) + "download" + File.separator. It is the app's own external files folder, which
     * needs no storage permission, or the internal files folder when there is no external storage.
     * The folder is created when missing.
     */
    public static String getDir(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        if (!root.exists()) {
            root.mkdirs();
        }
        return root.getAbsolutePath() + File.separator;
    }
}
