/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener, written for this project from the app's
 * calls: called when a pull-down is released past the header, or on autoRefresh().
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
