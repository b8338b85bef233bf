/*
 * Stand-in for AliyunPlayer's PlayerConfig, written for this project from the app's calls: the
 * buffer and timeout fields it sets (milliseconds). The silent stand-in player keeps them only.
 */
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    public int mMaxDelayTime = 5000;
    public int mNetworkTimeout = 15000;
    public int mHighBufferDuration = 3000;
    public int mStartBufferDuration = 500;
}
