/*
 * Stand-in for ZEGO Express' ZegoBroadcastMessageInfo, written for this project from the app's
 * calls: a broadcast message received in a room (message, fromUser).
 */
package im.zego.zegoexpress.entity;

public class ZegoBroadcastMessageInfo {

    public String message;
    public ZegoUser fromUser;
}
