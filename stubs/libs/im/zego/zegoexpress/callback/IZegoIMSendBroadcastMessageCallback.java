/*
 * Stand-in for ZEGO Express' IZegoIMSendBroadcastMessageCallback, written for this project from
 * the app's calls (SmallClassPlayActivity): the result of sendBroadcastMessage.
 */
package im.zego.zegoexpress.callback;

public interface IZegoIMSendBroadcastMessageCallback {

    void onIMSendBroadcastMessageResult(int errorCode, long messageID);
}
