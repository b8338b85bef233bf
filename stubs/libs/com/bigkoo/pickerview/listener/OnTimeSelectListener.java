/*
 * Stand-in for Android-PickerView's OnTimeSelectListener, written for this project from the app's
 * calls: receives the chosen date when the time picker is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
