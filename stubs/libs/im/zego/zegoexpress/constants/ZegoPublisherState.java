/*
 * Stand-in for ZEGO Express' ZegoPublisherState, written for this project from the app's calls:
 * the publishing states reported to onPublisherStateUpdate.
 */
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH,
    PUBLISH_REQUESTING,
    PUBLISHING
}
