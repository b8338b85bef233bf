/*
 * Stand-in for ZEGO Express' ZegoPlayStreamQuality, written for this project from the app's
 * calls: the type of onPlayerQualityUpdate's argument, whose fields the app does not read. No
 * media is received here, so no quality is ever reported.
 */
package im.zego.zegoexpress.entity;

public class ZegoPlayStreamQuality {
}
