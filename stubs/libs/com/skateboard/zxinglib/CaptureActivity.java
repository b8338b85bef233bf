/*
 * Stand-in for zxinglib's CaptureActivity, written for this project from the app's calls
 * (MoreSettingActivity starts it for a result and reads KEY_DATA). No camera scanner is built
 * here: the screen finishes at once with RESULT_CANCELED and returns no code.
 * Must be declared in the app's manifest.
 */
package com.skateboard.zxinglib;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    /** Extra of the result Intent holding the scanned text. */
    public static final String KEY_DATA = "key_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
