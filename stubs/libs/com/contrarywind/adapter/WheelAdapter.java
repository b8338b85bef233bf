/*
 * Stand-in for Android-PickerView's WheelAdapter, written for this project from the app's calls:
 * the items a WheelView shows (the app passes an ArrayWheelAdapter to WheelView.setAdapter).
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
