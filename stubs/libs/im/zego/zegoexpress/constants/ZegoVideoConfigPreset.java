/*
 * Stand-in for ZEGO Express' ZegoVideoConfigPreset, written for this project from the app's calls:
 * the preset the app builds its video config from (the sizes are set in ZegoVideoConfig).
 */
package im.zego.zegoexpress.constants;

public enum ZegoVideoConfigPreset {
    PRESET_180P
}
