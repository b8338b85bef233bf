/*
 * Stand-in for AMap's map (com.amap.api.maps.AMap), the one MapView (beside it) hands out; written
 * for this project from the app's calls (SelectPositionActivity). moveCamera moves the centre at
 * once and then, on the main looper as the served map does once it has drawn the move, tells the
 * camera listener of the change and its end.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;

public class AMap {

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private OnCameraChangeListener cameraListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        final CameraPosition position = new CameraPosition(update.target, update.zoom, 0, 0);
        view.show(position);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onCameraChange(position);
                    cameraListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
