/*
 * Stand-in for AliyunPlayer's AliPlayerFactory, written for this project from the app's calls:
 * createAliPlayer(Context) returns the silent stand-in player.
 */
package com.aliyun.player;

import android.content.Context;

public final class AliPlayerFactory {

    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new SilentAliPlayer(context.getApplicationContext());
    }
}
