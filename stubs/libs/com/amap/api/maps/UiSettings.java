/*
 * Stand-in for AMap's UiSettings (com.amap.api.maps), the settings of the stand-in map beside it;
 * written for this project from the app's calls (SelectPositionActivity). The stand-in map shows
 * no controls and takes no gestures, so these settings change nothing.
 */
package com.amap.api.maps;

public final class UiSettings {

    public final void setZoomControlsEnabled(boolean enabled) {
    }

    public final void setRotateGesturesEnabled(boolean enabled) {
    }

    public final void setTiltGesturesEnabled(boolean enabled) {
    }
}
