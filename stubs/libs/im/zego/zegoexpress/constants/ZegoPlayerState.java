/*
 * Stand-in for ZEGO Express' ZegoPlayerState, written for this project from the app's calls: the
 * playing states reported to onPlayerStateUpdate.
 */
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY,
    PLAY_REQUESTING,
    PLAYING
}
