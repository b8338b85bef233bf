/*
 * Stand-in for SmartRefreshLayout's RefreshState, written for this project from the app's calls:
 * the states SmartRefreshLayout moves through while pulling, refreshing and loading more. The app
 * compares getState() with Refreshing; its header switches on None, PullDownToRefresh,
 * ReleaseToRefresh and Refreshing.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
