/*
 * Stand-in for ZEGO Express' IZegoApiCalledEventHandler, written for this project from the app's
 * calls: told the result of every engine call (errorCode 0 on success), on the main thread.
 */
package im.zego.zegoexpress.callback;

public abstract class IZegoApiCalledEventHandler {

    public void onApiCalledResult(int errorCode, String funcName, String info) {
    }
}
