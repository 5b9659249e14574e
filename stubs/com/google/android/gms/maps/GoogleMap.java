// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps): no map is drawn, it keeps the
// camera target and makes polylines; only what this app calls.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * The map's state: where the camera points.
 */
public class GoogleMap {

    /** Builds the views of a marker's info window. */
    public interface InfoWindowAdapter {
        /** The whole window, or null for the default frame. */
        View getInfoWindow(Marker marker);

        /** The window's contents. */
        View getInfoContents(Marker marker);
    }

    private LatLng cameraTarget;

    /** Moves the camera. */
    public void a(CameraUpdate update) {
        // Only remembers the target, moving at once; nothing is drawn.
        cameraTarget = update.target;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    /**
     * Returns the line without drawing it, unlike Google Maps.
     */
    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options);
    }
}
