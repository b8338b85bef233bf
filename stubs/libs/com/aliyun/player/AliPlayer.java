/*
 * Stand-in for AliyunPlayer's AliPlayer, written for this project from the app's calls: an
 * IPlayer that also takes a VOD source (VidSts).
 */
package com.aliyun.player;

import com.aliyun.player.source.VidSts;

public interface AliPlayer extends IPlayer {

    void setDataSource(VidSts source);
}
