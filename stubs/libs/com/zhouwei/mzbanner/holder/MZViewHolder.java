/*
 * Stand-in for MZBannerView's MZViewHolder, written for this project from the app's calls: makes
 * one banner page (createView) and binds that page's item to it (onBind).
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
