/*
 * Stand-in for AMap's camera update (com.amap.api.maps.CameraUpdate), made by CameraUpdateFactory
 * and taken by AMap (both beside it): the centre and zoom to move the map to.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
