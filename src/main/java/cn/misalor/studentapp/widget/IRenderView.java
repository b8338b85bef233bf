package cn.misalor.studentapp.widget;

import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A View Interface for Player rendering
 */
public interface IRenderView {

    /**
     * Get raw view in IRenderView implementation
     * @return View — subclass of view
     */
    View getView();

    /**
     * Add a surface callback for receive event from surface
     * @param callback IRenderCallback
     */
    void addRenderCallback(@NonNull IRenderCallback callback);

    /**
     * Render Callback for recive from surface
     */
    interface IRenderCallback {

        /**
         * Callback Event When Surface is created
         * @param surface surface for player rendering
         */
        void onSurfaceCreate(Surface surface);

        /**
         * Callback Event When Surface size is changed
         * @param width changed width
         * @param height changed height
         */
        void onSurfaceChanged(int width, int height);

        /**
         * Callback Event When Surface is Destoryed
         */
        void onSurfaceDestroyed();
    }
}
