/*
 * Stand-in for the Aliyun VOD downloader's AliDownloaderFactory, written for this project for the
 * app's download manager: create(Context) returns the stand-in downloader.
 */
package com.aliyun.downloader;

import android.content.Context;

public final class AliDownloaderFactory {

    private AliDownloaderFactory() {
    }

    public static AliMediaDownloader create(Context context) {
        return new SilentMediaDownloader();
    }
}
