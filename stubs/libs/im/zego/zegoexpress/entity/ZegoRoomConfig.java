/*
 * Stand-in for ZEGO Express' ZegoRoomConfig, written for this project from the app's calls:
 * isUserStatusNotify asks for onRoomUserUpdate reports.
 */
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {

    public boolean isUserStatusNotify;
}
