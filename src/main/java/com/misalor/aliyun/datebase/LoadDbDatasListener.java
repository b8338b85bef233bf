package com.misalor.aliyun.datebase;

import com.misalor.aliyun.download.AliyunDownloadMediaInfo;

import java.util.List;

/**
 * Receives the downloads stored in the database, on the main thread.
 */
public interface LoadDbDatasListener {

    /**
     * @param list every stored download, newest first; empty, never null, when there is none
     */
    void onLoadSuccess(List<AliyunDownloadMediaInfo> list);
}
