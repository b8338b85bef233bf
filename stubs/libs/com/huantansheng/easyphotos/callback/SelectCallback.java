/*
 * Stand-in for EasyPhotos' SelectCallback, written for this project from the app's calls: the
 * album hands the whole selection to onResult, or calls onCancel when the user leaves without it.
 */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    /**
     * @param photos     the selected items, in the order they were picked
     * @param isOriginal whether "original image" was chosen; this album never offers it
     */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
