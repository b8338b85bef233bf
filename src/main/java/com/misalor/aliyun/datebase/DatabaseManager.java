package com.misalor.aliyun.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.misalor.aliyun.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the video downloads (one row per vid + quality + format). createDataBase must
 * run before any other call. The methods block on the database; AliyunDownloadManager calls them
 * from its own worker thread.
 */
public class DatabaseManager {

    private static final String DB_NAME = "aliyun_download.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "download_media";

    private static final String COL_ID = "_id";
    private static final String COL_VID = "vid";
    private static final String COL_QUALITY = "quality";
    private static final String COL_FORMAT = "format";
    private static final String COL_TRACK_INDEX = "track_index";
    private static final String COL_SIZE = "size";
    private static final String COL_PROGRESS = "progress";
    private static final String COL_STATUS = "status";
    private static final String COL_SAVE_PATH = "save_path";
    private static final String COL_JSON_INFO = "json_info";

    /**
     * Rows are matched on these three columns, the same fields AliyunDownloadMediaInfo.equals
     * compares. IFNULL lets a missing quality or format match another missing one.
     */
    private static final String WHERE_KEY = "IFNULL(" + COL_VID + ",'') = ? AND IFNULL(" + COL_QUALITY
            + ",'') = ? AND IFNULL(" + COL_FORMAT + ",'') = ?";

    private static volatile DatabaseManager instance;
    private DownloadDbHelper helper;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens (and on first use creates) the database. Later calls keep the open one.
     */
    public synchronized void createDataBase(Context context) {
        if (helper == null) {
            helper = new DownloadDbHelper(context.getApplicationContext());
        }
    }

    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            throw new IllegalStateException("DatabaseManager.createDataBase has not been called");
        }
        return helper.getWritableDatabase();
    }

    /**
     * Stores the download, replacing the stored values when its row exists.
     *
     * @return true when a new row was added
     */
    public boolean insertOrUpdate(AliyunDownloadMediaInfo info) {
        ContentValues values = toValues(info);
        int updated = db().update(TABLE, values, WHERE_KEY, keyArgs(info));
        if (updated > 0) {
            return false;
        }
        return db().insert(TABLE, null, values) != -1;
    }

    public void delete(AliyunDownloadMediaInfo info) {
        db().delete(TABLE, WHERE_KEY, keyArgs(info));
    }

    /**
     * Every stored download, newest first.
     */
    public List<AliyunDownloadMediaInfo> selectAll() {
        List<AliyunDownloadMediaInfo> list = new ArrayList<>();
        Cursor cursor = db().query(TABLE, null, null, null, null, null, COL_ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String[] keyArgs(AliyunDownloadMediaInfo info) {
        return new String[]{
                info.getVid() == null ? "" : info.getVid(),
                info.getQuality() == null ? "" : info.getQuality(),
                info.getFormat() == null ? "" : info.getFormat()
        };
    }

    private static ContentValues toValues(AliyunDownloadMediaInfo info) {
        ContentValues values = new ContentValues();
        values.put(COL_VID, info.getVid());
        values.put(COL_QUALITY, info.getQuality());
        values.put(COL_FORMAT, info.getFormat());
        values.put(COL_TRACK_INDEX, info.getTrackIndex());
        values.put(COL_SIZE, info.getSize());
        values.put(COL_PROGRESS, info.getProgress());
        values.put(COL_STATUS, info.getStatus() == null ? AliyunDownloadMediaInfo.Status.Idle.name() : info.getStatus().name());
        values.put(COL_SAVE_PATH, info.getSavePath());
        values.put(COL_JSON_INFO, info.getJsonInfo());
        return values;
    }

    private static AliyunDownloadMediaInfo fromCursor(Cursor cursor) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(cursor.getString(cursor.getColumnIndexOrThrow(COL_VID)));
        info.setQuality(cursor.getString(cursor.getColumnIndexOrThrow(COL_QUALITY)));
        info.setFormat(cursor.getString(cursor.getColumnIndexOrThrow(COL_FORMAT)));
        info.setTrackIndex(cursor.getInt(cursor.getColumnIndexOrThrow(COL_TRACK_INDEX)));
        info.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(COL_SIZE)));
        info.setProgress(cursor.getInt(cursor.getColumnIndexOrThrow(COL_PROGRESS)));
        info.setSavePath(cursor.getString(cursor.getColumnIndexOrThrow(COL_SAVE_PATH)));
        info.setJsonInfo(cursor.getString(cursor.getColumnIndexOrThrow(COL_JSON_INFO)));
        AliyunDownloadMediaInfo.Status status;
        try {
            status = AliyunDownloadMediaInfo.Status.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(COL_STATUS)));
        } catch (RuntimeException e) {
            status = AliyunDownloadMediaInfo.Status.Idle;
        }
        info.setStatus(status);
        return info;
    }

    private static class DownloadDbHelper extends SQLiteOpenHelper {

        DownloadDbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_VID + " TEXT NOT NULL, "
                    + COL_QUALITY + " TEXT, "
                    + COL_FORMAT + " TEXT, "
                    + COL_TRACK_INDEX + " INTEGER NOT NULL DEFAULT 0, "
                    + COL_SIZE + " INTEGER NOT NULL DEFAULT 0, "
                    + COL_PROGRESS + " INTEGER NOT NULL DEFAULT 0, "
                    + COL_STATUS + " TEXT NOT NULL, "
                    + COL_SAVE_PATH + " TEXT, "
                    + COL_JSON_INFO + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only version 1 exists.
        }
    }
}
