// Stand-in for Google Maps' PolylineOptions (com.google.android.gms.maps.model): only what this app calls.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What a new polyline looks like: its points, width and colour.
 */
public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xff000000;

    public PolylineOptions add(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    /** Sets the width in pixels. */
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    /** Sets the colour (ARGB). */
    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
