/*
 * Stand-in for MobLink, written for this project from the app's calls: updateNewIntent(Intent,
 * Activity). MobLink's scene service cannot be had, so no scene is ever restored and
 * SceneRestorable.onReturnSceneData is never called.
 */
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;

public final class MobLink {

    private MobLink() {
    }

    /** Would look the intent up with MobLink's service and restore its scene; there is none here. */
    public static void updateNewIntent(Intent intent, Activity activity) {
    }
}
