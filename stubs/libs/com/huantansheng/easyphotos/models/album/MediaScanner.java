/*
 * Part of the EasyPhotos stand-in, written for this project from the app's calls: lists the
 * device's images (or videos) through MediaStore, newest first, for the album and for
 * EasyPhotos.preLoad.
 */
package com.huantansheng.easyphotos.models.album;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public final class MediaScanner {

    /** The last image list scanned (by preLoad or by the album), or null. */
    private static volatile ArrayList<Photo> cachedImages;

    private MediaScanner() {
    }

    public static ArrayList<Photo> getCachedImages() {
        ArrayList<Photo> cached = cachedImages;
        return cached == null ? null : new ArrayList<>(cached);
    }

    /**
     * Scans the images, or with onlyVideo the videos whose length lies within
     * [minSecond, maxSecond] (a bound of 0 or less is ignored). Blocks: call it off the main thread.
     */
    public static ArrayList<Photo> scan(Context context, boolean onlyVideo, boolean useWidth,
            int minSecond, int maxSecond) {
        ArrayList<Photo> result = new ArrayList<>();
        Uri collection = onlyVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ArrayList<String> columns = new ArrayList<>();
        columns.add(MediaStore.MediaColumns._ID);
        columns.add(MediaStore.MediaColumns.DISPLAY_NAME);
        columns.add(MediaStore.MediaColumns.DATA);
        columns.add(MediaStore.MediaColumns.DATE_MODIFIED);
        columns.add(MediaStore.MediaColumns.SIZE);
        columns.add(MediaStore.MediaColumns.MIME_TYPE);
        if (useWidth) {
            columns.add(MediaStore.MediaColumns.WIDTH);
            columns.add(MediaStore.MediaColumns.HEIGHT);
        }
        if (onlyVideo) {
            columns.add(MediaStore.Video.VideoColumns.DURATION);
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(collection, columns.toArray(new String[0]), null, null,
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            if (cursor == null) {
                return result;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                if (path == null || size <= 0) {
                    continue;
                }
                long duration = 0;
                if (onlyVideo) {
                    duration = cursor.getLong(
                            cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
                    if (minSecond > 0 && duration < minSecond * 1000L) {
                        continue;
                    }
                    if (maxSecond > 0 && duration > maxSecond * 1000L) {
                        continue;
                    }
                }
                int width = 0;
                int height = 0;
                if (useWidth) {
                    width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH));
                    height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT));
                }
                result.add(new Photo(
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)),
                        ContentUris.withAppendedId(collection, id),
                        path,
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)),
                        width,
                        height,
                        size,
                        duration,
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))));
            }
        } catch (RuntimeException e) {
            // No permission or no media provider: the album shows what was read so far.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!onlyVideo) {
            cachedImages = new ArrayList<>(result);
        }
        return result;
    }
}
