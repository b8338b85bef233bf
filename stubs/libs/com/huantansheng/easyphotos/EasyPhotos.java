/*
 * Stand-in for EasyPhotos' entry point, written for this project from the app's calls:
 * createAlbum(activity, showCamera, useWidth, imageEngine) and preLoad(context).
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.MediaScanner;

public final class EasyPhotos {

    private EasyPhotos() {
    }

    /**
     * @param showCamera  whether to offer a camera entry; this album offers none
     * @param useWidth    whether to read each image's width and height
     * @param imageEngine loads the thumbnails
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, boolean useWidth,
            ImageEngine imageEngine) {
        return new AlbumBuilder(activity, showCamera, useWidth, imageEngine);
    }

    /** Scans the device's images in the background, so the album can show them at once. */
    public static void preLoad(Context context) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaScanner.scan(appContext, false, false, 0, 0);
            }
        }, "EasyPhotos-preload").start();
    }
}
