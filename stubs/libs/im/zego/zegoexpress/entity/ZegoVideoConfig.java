/*
 * Stand-in for ZEGO Express' ZegoVideoConfig, written for this project from the app's calls: built
 * from a preset, then frame rate, encode size and bitrate (kbps) are set.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;

public class ZegoVideoConfig {

    public int encodeWidth;
    public int encodeHeight;
    public int fps;
    public int bitrate;

    public ZegoVideoConfig(ZegoVideoConfigPreset preset) {
        // PRESET_180P: 320 x 180 at 15 fps and 300 kbps.
        encodeWidth = 320;
        encodeHeight = 180;
        fps = 15;
        bitrate = 300;
    }

    public void setVideoFPS(int fps) {
        this.fps = fps;
    }

    public void setEncodeResolution(int width, int height) {
        encodeWidth = width;
        encodeHeight = height;
    }

    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
