// Stand-in for Google Maps' LatLng (com.google.android.gms.maps.model): only what this app calls.
package com.google.android.gms.maps.model;

/**
 * A point on the map in degrees.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * No clamping or wrapping of degrees, unlike Google Maps.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
