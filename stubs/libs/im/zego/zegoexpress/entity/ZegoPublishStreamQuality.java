/*
 * Stand-in for ZEGO Express' ZegoPublishStreamQuality, written for this project from the app's
 * calls: the type of onPublisherQualityUpdate's argument, whose fields the app does not read. No
 * media is sent here, so no quality is ever reported.
 */
package im.zego.zegoexpress.entity;

public class ZegoPublishStreamQuality {
}
