/*
 * Stand-in for SmartRefreshLayout's SpinnerStyle, written for this project from the app's calls:
 * the app's header returns Translate (the header moves together with the content), the only style
 * this stand-in draws.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
