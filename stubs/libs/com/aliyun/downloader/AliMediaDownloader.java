/*
 * Stand-in for the Aliyun VOD downloader's AliMediaDownloader, written for this project for the
 * app's download manager (com.misalor.aliyun.download): prepare a VOD id, pick a track, start,
 * and hear progress, completion or errors on the main thread.
 */
package com.aliyun.downloader;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidSts;

public interface AliMediaDownloader {

    interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    interface OnProgressListener {
        /** Percent (0-100) of the media fetched. */
        void onDownloadingProgress(int percent);

        /** Percent (0-100) of the local file written after fetching. */
        void onProcessingProgress(int percent);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    void setSaveDir(String dir);

    void setDownloaderConfig(DownloaderConfig config);

    /** Looks the video up; OnPreparedListener gets its tracks. */
    void prepare(VidSts vidSts);

    /** Replaces the credentials, e.g. after they expired. */
    void updateSource(VidSts vidSts);

    /** Chooses the track (TrackInfo.index) to download. */
    void selectItem(int index);

    void start();

    void stop();

    /** Removes the downloaded file. */
    void delete();

    /** The local file, once the download has completed; null before. */
    String getFilePath();

    void release();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnProgressListener(OnProgressListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);
}
