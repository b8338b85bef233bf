package cn.misalor.studentapp.ui.bbs;

import android.os.Environment;

import cn.misalor.studentapp.base.BaseApp;

import java.io.File;

/**
 * 录音用的存储环境：SD卡是否可用、录音文件夹。
 */
public final class EnvironmentShare {

    /**
     * Folder name of the voice recordings inside the app's external files directory.
     */
    private static final String AUDIO_RECORD_DIR = "audioRecord";

    private EnvironmentShare() {
    }

    /**
     * 是否有可写的SD卡
     */
    public static boolean haveSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 录音文件夹，不存在时创建。Lies in the app's own external files directory, which needs no
     * storage permission; falls back to the internal cache directory when external storage is
     * not available.
     */
    public static File getAudioRecordDir() {
        File root = BaseApp.getContext().getExternalFilesDir(null);
        if (root == null) {
            root = BaseApp.getContext().getCacheDir();
        }
        File dir = new File(root, AUDIO_RECORD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
