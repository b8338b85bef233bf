/*
 * Stand-in for ZEGO Express' ZegoUser, written for this project from the app's calls: a room
 * member (userID, userName).
 */
package im.zego.zegoexpress.entity;

public class ZegoUser {

    public String userID;
    public String userName;

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
