/*
 * Stand-in for ZEGO Express' ZegoStream, written for this project from the app's calls: a stream
 * in a room (streamID and the user publishing it).
 */
package im.zego.zegoexpress.entity;

public class ZegoStream {

    public String streamID;
    public ZegoUser user;
}
