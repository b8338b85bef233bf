/*
 * Stand-in for ZEGO Express' ZegoOrientation, written for this project from the app's calls: the
 * app orientation passed to setAppOrientation.
 */
package im.zego.zegoexpress.constants;

public enum ZegoOrientation {
    ORIENTATION_0,
    ORIENTATION_90,
    ORIENTATION_180,
    ORIENTATION_270
}
