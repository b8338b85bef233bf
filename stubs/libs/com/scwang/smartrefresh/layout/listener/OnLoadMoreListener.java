/*
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener, written for this project from the app's
 * calls: called when a pull-up is released past the footer, or when the content is scrolled to its
 * end while auto load-more is on.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
