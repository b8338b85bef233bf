/*
 * Stand-in for ZEGO Express' ZegoRemoteDeviceState, written for this project from the app's calls:
 * a remote camera's or microphone's state.
 */
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN,
    DISABLE
}
