/*
 * Stand-in for EasyPhotos' ImageEngine, written for this project from the app's calls: the image
 * loader the app passes to EasyPhotos.createAlbum (implemented by utils/GlideEngine). Items are
 * addressed by their content Uri.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /** Loads a still image (or a video's frame) into the view. */
    void loadPhoto(Context context, Uri uri, ImageView imageView);

    /** Loads the first frame of a GIF into the view, without animating it. */
    void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView);

    /** Loads a GIF into the view, animated. */
    void loadGif(Context context, Uri gifUri, ImageView imageView);

    /** Returns the image decoded at about width x height; may block, so call it off the main thread. */
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
