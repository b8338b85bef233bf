/*
 * Stand-in for ZEGO Express' ZegoUpdateType, written for this project from the app's calls:
 * whether users or streams were added to or removed from the room.
 */
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD,
    DELETE
}
