/*
 * Stand-in for AliyunPlayer's InfoCode, written for this project from the app's calls: only the
 * playback position report is used.
 */
package com.aliyun.player.bean;

public enum InfoCode {
    /** getExtraValue() is the playback position in milliseconds. */
    CurrentPosition
}
