/*
 * Stand-in for Android-PickerView's OnItemSelectedListener, written for this project from the
 * app's calls: WheelView calls it with the new index when the wheel comes to rest on another item.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
