// Stand-in for Google Maps' LatLng (com.google.android.gms.maps.model): only what this app calls.
package com.google.android.gms.maps.model;

/**
 * A point on the map in degrees. The app reads it both as latitude/longitude and as a/b.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;
    /** Same as latitude. */
    public final double a;
    /** Same as longitude. */
    public final double b;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.a = latitude;
        this.b = longitude;
    }
}
