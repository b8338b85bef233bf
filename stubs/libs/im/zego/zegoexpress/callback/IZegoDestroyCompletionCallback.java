/*
 * Stand-in for ZEGO Express' IZegoDestroyCompletionCallback, written for this project from the
 * app's calls (ZegoExpressEngine.destroyEngine(null)): told when the engine is gone.
 */
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {

    void onDestroyCompletion();
}
