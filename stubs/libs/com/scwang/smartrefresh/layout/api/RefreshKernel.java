/*
 * Stand-in for SmartRefreshLayout's RefreshKernel, written for this project from the app's calls:
 * the handle a header receives in onInitialized. The app's header keeps no use of it, so it
 * declares no members.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
