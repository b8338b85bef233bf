package cn.misalor.studentapp.utils;

import java.io.File;

/**
 * File helpers for the web page's picture upload.
 */
public final class OpenJoyTool {

    private OpenJoyTool() {
    }

    /**
     * Deletes the file at the path if there is one.
     */
    public static void delFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }
}
