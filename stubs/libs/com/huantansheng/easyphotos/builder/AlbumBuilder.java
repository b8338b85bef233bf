/*
 * Part of the EasyPhotos stand-in, written for this project from the app's calls: the chain
 * returned by EasyPhotos.createAlbum(...) (setFileProviderAuthority, setCount, setPuzzleMenu,
 * setCleanMenu, setSelectedPhotos, onlyVideo, setVideoMinSecond, setVideoMaxSecond, start).
 */
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.AlbumActivity;

import java.util.ArrayList;

public class AlbumBuilder {

    /** The settings of one album session, read by AlbumActivity. */
    public static class Settings {
        public boolean showCamera;
        public boolean useWidth;
        public ImageEngine imageEngine;
        public String fileProviderAuthority;
        public int count = 1;
        public boolean puzzleMenu;
        public boolean cleanMenu;
        public boolean onlyVideo;
        public int videoMinSecond;
        public int videoMaxSecond;
        public final ArrayList<Photo> selectedPhotos = new ArrayList<>();
        public SelectCallback callback;
    }

    private final Activity activity;
    private final Settings settings = new Settings();

    public AlbumBuilder(Activity activity, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        this.activity = activity;
        settings.showCamera = showCamera;
        settings.useWidth = useWidth;
        settings.imageEngine = imageEngine;
    }

    /** The FileProvider authority a camera capture would use; this album offers no camera. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        settings.fileProviderAuthority = authority;
        return this;
    }

    /** The most items that may be selected, preselected ones included. */
    public AlbumBuilder setCount(int count) {
        settings.count = count;
        return this;
    }

    /** The puzzle menu is not offered by this album. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        settings.puzzleMenu = show;
        return this;
    }

    /** The clean-selection menu is not offered by this album. */
    public AlbumBuilder setCleanMenu(boolean show) {
        settings.cleanMenu = show;
        return this;
    }

    /** Items shown as already selected when the album opens. */
    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        settings.selectedPhotos.clear();
        if (photos != null) {
            settings.selectedPhotos.addAll(photos);
        }
        return this;
    }

    /** Lists videos instead of images. */
    public AlbumBuilder onlyVideo() {
        settings.onlyVideo = true;
        return this;
    }

    public AlbumBuilder setVideoMinSecond(int second) {
        settings.videoMinSecond = second;
        return this;
    }

    public AlbumBuilder setVideoMaxSecond(int second) {
        settings.videoMaxSecond = second;
        return this;
    }

    /** Opens the album; the callback gets the selection or the cancel. */
    public void start(SelectCallback callback) {
        settings.callback = callback;
        AlbumActivity.setPendingSettings(settings);
        activity.startActivity(new Intent(activity, AlbumActivity.class));
    }
}
