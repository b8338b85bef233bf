/*
 * Stand-in for ZEGO Express' ZegoScenario, written for this project from the app's calls: the
 * scenario passed to createEngine.
 */
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL
}
