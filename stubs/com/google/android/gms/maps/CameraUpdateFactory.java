// Stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms.maps): only what this app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Makes camera moves.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** A move that centres the camera on the point. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        // Needs no MapsInitializer call, unlike Google Maps.
        return new CameraUpdate(latLng);
    }
}
