package cn.misalor.studentapp.base;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import cn.misalor.studentapp.oss.OssConfig;

/**
 * The host's part for the app's uploads. The phone's media store, which Robolectric does not
 * have: a provider of MediaStore's authority holding images and videos (by collection or item
 * URI, with the caller's selection and order; items open as their files; no thumbnails made yet;
 * inserts are kept, and an inserted item the app writes gets a file in Pictures), seeded with
 * three small photos and one short video made at run time. The
 * phone's shared storage volume in Environment's list, and its free space. And the OSS SDK's HTTPDNS lookup (a
 * service at a fixed address) is answered empty for the bucket's host, as the SDK does when the
 * service has no answer, so the host is resolved through the hosts file.
 */
public final class HostUploads {

    private HostUploads() {
    }

    public static void setUp(Context context) {
        // The phone's shared storage volume, which Robolectric leaves out of Environment's list (the
        // all-files access check reads it).
        ShadowEnvironment.addExternalDir("emulated/0");
        // The phone's storage, 64 GB with 32 GB free (StatFs, which downloads check, reports none for a
        // path not registered).
        for (File volume : new File[]{Environment.getExternalStorageDirectory(), context.getDataDir()}) {
            ShadowStatFs.registerStats(volume, 16 << 20, 8 << 20, 8 << 20);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        long now = System.currentTimeMillis() / 1000;
        int[] colours = {Color.rgb(66, 133, 244), Color.rgb(52, 168, 83), Color.rgb(251, 188, 5)};
        for (int i = 0; i < colours.length; i++) {
            File photo = new File(dir, "IMG_000" + (i + 1) + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                add(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "image/jpeg", now - i, 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // A short video: an MP4 file's header box, eight seconds long by the store.
        File video = new File(dir, "VID_0001.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1'});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        add(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, "video/mp4", now, 8000);
        noHttpDnsAnswer(OssConfig.BUCKET_NAME + "." + Uri.parse(OssConfig.END_POINT).getHost());
    }

    private static void add(Context context, Uri collection, File file, String type, long modified, long duration) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        v.put(MediaStore.MediaColumns.SIZE, file.length());
        v.put(MediaStore.MediaColumns.MIME_TYPE, type);
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        v.put(MediaStore.Video.VideoColumns.DURATION, duration);
        context.getContentResolver().insert(collection, v);
    }

    @SuppressWarnings("unchecked")
    private static void noHttpDnsAnswer(String host) {
        try {
            Class<?> dns = Class.forName("com.alibaba.sdk.android.oss.common.utils.HttpdnsMini");
            Object instance = dns.getMethod("getInstance").invoke(null);
            Constructor<?> entry = Class.forName(dns.getName() + "$HostObject").getDeclaredConstructor(dns);
            entry.setAccessible(true);
            Object answer = entry.newInstance(instance);
            // No address, valid for good: the SDK then uses the host's name and asks no more.
            for (Object[] kv : new Object[][]{{"hostName", host}, {"ttl", Long.MAX_VALUE / 4}, {"queryTime", System.currentTimeMillis() / 1000},
                    {"hostManager", null}}) {
                Field f = (kv[1] == null ? dns : answer.getClass()).getDeclaredField((String) kv[0]);
                f.setAccessible(true);
                if (kv[1] != null) f.set(answer, kv[1]);
                else ((Map<String, Object>) f.get(instance)).put(host, answer);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** MediaStore's provider on the host: one table per collection (images, video). */
    public static class MediaStoreProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            for (String table : new String[]{"images", "video"}) {
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, _data TEXT,"
                        + " _size INTEGER, mime_type TEXT, date_modified INTEGER, width INTEGER DEFAULT 0,"
                        + " height INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, date_added INTEGER, is_pending INTEGER DEFAULT 0)");
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if ("thumbnails".equals(uri.getPathSegments().get(2))) {
                return new MatrixCursor(projection); // none made yet: readers open the image itself
            }
            if (uri.getPathSegments().size() > 3) {
                selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
                args = DatabaseUtils.appendSelectionArgs(args, new String[]{uri.getLastPathSegment()});
            }
            return db.query(uri.getPathSegments().get(1), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(1), null, values));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
                if (c.isNull(0) && mode.contains("w")) { // an item the app inserted (a saved picture) gets its file
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment() + ".jpg");
                    file.getParentFile().mkdirs();
                    ContentValues v = new ContentValues();
                    v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                    db.update(uri.getPathSegments().get(1), v, "_id=?", new String[]{uri.getLastPathSegment()});
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
                }
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }
}
