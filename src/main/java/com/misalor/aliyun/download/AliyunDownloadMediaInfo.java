package com.misalor.aliyun.download;

import com.aliyun.player.source.VidSts;

/**
 * One downloadable (or downloaded) quality of a VOD video. Two entries are equal when vid,
 * quality and format match, so an entry read from the database finds its live copy with
 * List.indexOf / contains.
 */
public class AliyunDownloadMediaInfo {

    /**
     * The order is fixed: the cache list switches on ordinal() (1 Prepare, 2 Wait, 3 Start, 4 Stop,
     * 5 Complete, 6 Delete, 8 File) and the database stores name().
     */
    public enum Status {
        Idle,       // 0 新建
        Prepare,    // 1 准备中
        Wait,       // 2 等待下载
        Start,      // 3 下载中
        Stop,       // 4 暂停
        Complete,   // 5 完成
        Delete,     // 6 删除中
        Error,      // 7 出错
        File        // 8 写入文件中
    }

    private String vid;
    /**
     * Quality label of the track, e.g. "OD".
     */
    private String quality;
    /**
     * Container of the track, e.g. "mp4".
     */
    private String format;
    /**
     * Index of the track in the video's media info, used to select it for download.
     */
    private int trackIndex;
    /**
     * In bytes; 0 when unknown.
     */
    private long size;
    /**
     * 0 to 100.
     */
    private int progress;
    private String savePath;
    private Status status = Status.Idle;
    /**
     * Caller's own data stored with the download (the course JSON passed to prepareDownload).
     */
    private String jsonInfo;
    /**
     * Credentials for the next download attempt; not stored in the database.
     */
    private VidSts vidSts;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public VidSts getVidSts() {
        return vidSts;
    }

    public void setVidSts(VidSts vidSts) {
        this.vidSts = vidSts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AliyunDownloadMediaInfo)) {
            return false;
        }
        AliyunDownloadMediaInfo other = (AliyunDownloadMediaInfo) o;
        return same(vid, other.vid) && same(quality, other.quality) && same(format, other.format);
    }

    @Override
    public int hashCode() {
        int result = vid == null ? 0 : vid.hashCode();
        result = 31 * result + (quality == null ? 0 : quality.hashCode());
        result = 31 * result + (format == null ? 0 : format.hashCode());
        return result;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
