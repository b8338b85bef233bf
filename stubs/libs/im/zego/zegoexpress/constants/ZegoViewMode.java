/*
 * Stand-in for ZEGO Express' ZegoViewMode, written for this project from the app's calls: how a
 * canvas fits the video.
 */
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT,
    ASPECT_FILL
}
