/*
 * Stand-in for AliyunPlayer's TrackInfo, written for this project from the app's calls (index,
 * vodDefinition) and the downloader's media info (vodFileSize, vodFormat).
 */
package com.aliyun.player.nativeclass;

public class TrackInfo {

    public int index;
    /** Quality label, e.g. "OD" for the original. */
    public String vodDefinition;
    /** In bytes; 0 when unknown. */
    public long vodFileSize;
    /** Container, e.g. "mp4". */
    public String vodFormat;

    public TrackInfo(int index, String vodDefinition, long vodFileSize, String vodFormat) {
        this.index = index;
        this.vodDefinition = vodDefinition;
        this.vodFileSize = vodFileSize;
        this.vodFormat = vodFormat;
    }
}
