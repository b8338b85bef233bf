/*
 * Stand-in for AMap's map view (com.amap.api.maps.MapView), written for this project from the
 * app's calls (SelectPositionActivity, its layout). It shadows the served view, whose map is drawn
 * by AMap's native engine and under the host neither moves nor reports its camera; the served
 * model classes (LatLng, CameraPosition) are used as they are. It draws no tiles: it shows the
 * camera's centre and zoom at its middle, under the screen's own centre marker, and its map
 * (AMap, beside it) moves the camera and reports each move.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;

import java.util.Locale;

public class MapView extends FrameLayout {

    private final TextView centre;
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        centre = new TextView(context);
        centre.setGravity(Gravity.CENTER);
        centre.setTextColor(Color.DKGRAY);
        addView(centre, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    void show(CameraPosition position) {
        centre.setText(String.format(Locale.ROOT, "+\n%.5f, %.5f  z%.0f",
                position.target.latitude, position.target.longitude, position.zoom));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
