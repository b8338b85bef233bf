/*
 * Drives an APK update through the system DownloadManager. downloadApk enqueues a request and
 * keeps its id in mReqId; resume registers a ContentObserver on this app's downloads table and a
 * receiver for the completion broadcast. Each change to the table makes updateProgress query the
 * row for mReqId and pass bytes so far and total size to the listener. When the completion
 * broadcast carries the same id, both watchers are unregistered and the installer is opened on the
 * downloaded file. getApkFile, downloadApk and installApk all use the same path, the app's
 * external Downloads folder plus the given name, so that name must not change between download and
 * install.
 */
package cn.misalor.studentapp.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Downloads the new APK with the system DownloadManager into the app's external Downloads folder,
 * reports progress while it runs and opens the installer when it is done.
 * Call downloadApk first, then resume() to start watching.
 */
public class AppDownloadManager {
    /**
     * Rows of this app's own downloads; the observer is registered with descendants, so a change
     * to any of those rows calls onChange.
     */
    private static final Uri DOWNLOAD_CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    private Context mContext;
    private String mApkName;
    private DownloadManager mDownloadManager;
    /**
     * -1 until downloadApk enqueues; updateProgress and the receiver only act on this id.
     */
    private long mReqId = -1;
    private OnUpdateListener mUpdateListener;
    private DownloadChangeObserver mDownloadChangeObserver;
    private DownloadReceiver mDownloadReceiver;

    public AppDownloadManager(Context context, String apkName) {
        // The application context is used, so the registered watchers and the install intent do
        // not depend on any one screen.
        this.mContext = context.getApplicationContext();
        this.mApkName = apkName;
        this.mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void setUpdateListener(OnUpdateListener listener) {
        this.mUpdateListener = listener;
    }

    /**
     * Starts the download; an older file of the same name is deleted first.
     */
    public void downloadApk(String apkUrl, String title, String desc) {
        File apkFile = getApkFile();
        if (apkFile.exists()) {
            // installApk opens the file at this exact path, so an old copy is removed before the
            // new download is written there.
            apkFile.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(title);
        request.setDescription(desc);
        // The system notification is shown during the download and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, mApkName);
        request.setMimeType("application/vnd.android.package-archive");
        mReqId = mDownloadManager.enqueue(request);
    }

    /**
     * Starts watching the download: progress goes to the listener and completion opens the
     * installer. Both watchers are removed once the download completes.
     */
    public void resume() {
        if (mDownloadChangeObserver == null) {
            // A main-looper handler makes onChange, and therefore the progress listener, run on
            // the main thread.
            mDownloadChangeObserver = new DownloadChangeObserver(new Handler(Looper.getMainLooper()));
            mContext.getContentResolver().registerContentObserver(DOWNLOAD_CONTENT_URI, true, mDownloadChangeObserver);
        }
        if (mDownloadReceiver == null) {
            mDownloadReceiver = new DownloadReceiver();
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // From Android 13 a receiver registered at runtime must state whether it is exported;
            // the completion broadcast is sent by the system download provider, so this one is
            // exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(mDownloadReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                mContext.registerReceiver(mDownloadReceiver, filter);
            }
        }
    }

    private File getApkFile() {
        return new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mApkName);
    }

    private void updateProgress() {
        // Before downloadApk the id is -1 and no row matches, so nothing is reported.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mReqId);
        Cursor cursor = mDownloadManager.query(query);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                int downloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // The total is -1 while the size is still unknown, so the listener must check it
                // before working out a percentage.
                int total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                if (mUpdateListener != null) {
                    mUpdateListener.update(downloaded, total);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void installApk() {
        File apkFile = getApkFile();
        // Nothing is opened when the file is not at the expected path.
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from the application context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        // From Android 7 a file Uri cannot be handed to another app, so the file is shared through
        // the FileProvider with this authority and a read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(mContext, "cn.misalor.studentapp.provider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    private void release() {
        if (mDownloadChangeObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mDownloadChangeObserver);
            mDownloadChangeObserver = null;
        }
        if (mDownloadReceiver != null) {
            mContext.unregisterReceiver(mDownloadReceiver);
            mDownloadReceiver = null;
        }
    }

    private class DownloadChangeObserver extends ContentObserver {

        DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            updateProgress();
        }
    }

    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long completeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The broadcast is sent for each finished download of the app; other ids are ignored.
            if (completeId == mReqId) {
                // The watchers are removed first, so no more progress callbacks arrive once the
                // installer opens.
                release();
                installApk();
            }
        }
    }

    public interface OnUpdateListener {
        void update(int downloaded, int total);
    }
}
