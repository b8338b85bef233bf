/*
 * Part of the AliyunPlayer stand-in, written for this project for the downloader: what
 * AliMediaDownloader.prepare reports about a video (its id, title, cover, length and tracks).
 */
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {

    private final String videoId;
    private final String title;
    private final String coverUrl;
    private final long duration;
    private final List<TrackInfo> trackInfos;

    public MediaInfo(String videoId, String title, String coverUrl, long duration,
            List<TrackInfo> trackInfos) {
        this.videoId = videoId;
        this.title = title;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.trackInfos = trackInfos == null ? new ArrayList<TrackInfo>() : trackInfos;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /** In milliseconds; 0 when unknown. */
    public long getDuration() {
        return duration;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
