/*
 * Stand-in for Tencent TBS's TbsReaderView, written for this project from the app's calls
 * (HomeworkDetailActivity, DocumentsActivity). It shadows the served class of the same name (the
 * served one throws without Tencent's downloaded X5 core, which cannot be had here); the rest of
 * the served TBS SDK is used as it is. No document is rendered: preOpen accepts the document types
 * the reader handles, and openFile shows the opened file's name and size, or reports an error
 * through the callback when the file cannot be read.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    public static final String KEY_FILE_PATH = "filePath";
    public static final String KEY_TEMP_PATH = "tempPath";

    private static final List<String> TYPES = Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt", "epub");

    private final ReaderCallback callback;
    private final TextView page;
    private String openedPath;

    public interface ReaderCallback {
        int NOTIFY_CANDISPLAY = 12;
        int NOTIFY_ERRORCODE = 19;

        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static boolean isSupportExt(Context context, String ext) {
        return ext != null && TYPES.contains(ext.toLowerCase(Locale.ROOT));
    }

    /** True when the reader handles the type (extension without the dot). */
    public boolean preOpen(String type, boolean download) {
        return isSupportExt(getContext(), type);
    }

    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString(KEY_FILE_PATH);
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile() || !file.canRead()) {
            openedPath = null;
            page.setText("");
            if (callback != null) {
                callback.onCallBackAction(ReaderCallback.NOTIFY_ERRORCODE, path, null);
            }
            return;
        }
        openedPath = file.getAbsolutePath();
        page.setText(file.getName() + " (" + file.length() + " B)");
        if (callback != null) {
            callback.onCallBackAction(ReaderCallback.NOTIFY_CANDISPLAY, openedPath, null);
        }
    }

    /** The file shown, or null when none is open. */
    public String getOpenedPath() {
        return openedPath;
    }

    public void doCommand(Integer command, Object args, Object result) {
    }

    public void onSizeChanged(int width, int height) {
    }

    public void onStop() {
        openedPath = null;
        page.setText("");
    }
}
