/*
 * Stand-in for AMap's CameraUpdateFactory (com.amap.api.maps), written for this project from the
 * app's calls (SelectPositionActivity): the served one builds updates for AMap's native engine,
 * this one for the stand-in map beside it.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
