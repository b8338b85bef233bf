/*
 * Stand-in for ZEGO Express' ZegoBarrageMessageInfo, written for this project from the app's
 * calls: a barrage (bullet comment) message received in a room.
 */
package im.zego.zegoexpress.entity;

public class ZegoBarrageMessageInfo {

    public String message;
    public ZegoUser fromUser;
}
