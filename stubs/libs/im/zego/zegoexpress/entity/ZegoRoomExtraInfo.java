/*
 * Stand-in for ZEGO Express' ZegoRoomExtraInfo, written for this project from the app's calls: a
 * key/value attached to a room.
 */
package im.zego.zegoexpress.entity;

public class ZegoRoomExtraInfo {

    public String key;
    public String value;
}
