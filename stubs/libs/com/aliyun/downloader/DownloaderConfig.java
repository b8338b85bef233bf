/*
 * Stand-in for the Aliyun VOD downloader's DownloaderConfig, written for this project from the
 * app's calls: the connect timeout (seconds) and network timeout (milliseconds) it sets.
 */
package com.aliyun.downloader;

public class DownloaderConfig {

    public int mConnectTimeoutS = 15;
    public int mNetworkTimeoutMs = 15000;
}
