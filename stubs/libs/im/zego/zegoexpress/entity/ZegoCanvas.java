/*
 * Stand-in for ZEGO Express' ZegoCanvas, written for this project from the app's calls: the view a
 * stream or the preview would be drawn on (nothing is drawn here), and its viewMode.
 */
package im.zego.zegoexpress.entity;

import android.view.View;

import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {

    public View view;
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FIT;

    public ZegoCanvas(View view) {
        this.view = view;
    }
}
