package com.misalor.aliyun.download;

import com.aliyun.player.bean.ErrorCode;

import java.util.List;

/**
 * Download events of AliyunDownloadManager. Every method is called on the main thread.
 */
public interface AliyunDownloadInfoListener {

    /**
     * prepareDownload finished: one entry per quality of the video, not yet downloading.
     */
    void onPrepared(List<AliyunDownloadMediaInfo> infos);

    /**
     * The entry was stored as a new download.
     */
    void onAdd(AliyunDownloadMediaInfo info);

    /**
     * The download began or resumed.
     */
    void onStart(AliyunDownloadMediaInfo info);

    /**
     * @param percent 0 to 100, the same as info.getProgress()
     */
    void onProgress(AliyunDownloadMediaInfo info, int percent);

    /**
     * The download was paused.
     */
    void onStop(AliyunDownloadMediaInfo info);

    /**
     * The file is complete; info.getSavePath() names it.
     */
    void onCompletion(AliyunDownloadMediaInfo info);

    /**
     * The download failed. Expired credentials come as ERROR_SERVER_POP_TOKEN_EXPIRED or
     * ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME; set new ones and call prepareDownloadByQuality.
     */
    void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId);

    /**
     * The download is queued until a running one ends.
     */
    void onWait(AliyunDownloadMediaInfo info);

    /**
     * The download and its file were removed.
     */
    void onDelete(AliyunDownloadMediaInfo info);

    /**
     * Every download was removed.
     */
    void onDeleteAll();

    /**
     * The finished data is being written into the final file.
     */
    void onFileProgress(AliyunDownloadMediaInfo info);
}
