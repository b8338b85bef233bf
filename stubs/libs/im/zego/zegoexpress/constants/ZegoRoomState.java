/*
 * Stand-in for ZEGO Express' ZegoRoomState, written for this project from the app's calls: the
 * room connection states reported to onRoomStateUpdate.
 */
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
