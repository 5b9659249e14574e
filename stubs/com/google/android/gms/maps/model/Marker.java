// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model): only what this app calls.
package com.google.android.gms.maps.model;

/**
 * A map pin: a position and a rotation in degrees.
 */
public class Marker {
    private LatLng position;
    private float rotation;

    public Marker(LatLng position) {
        this.position = position;
    }

    /** The position. */
    public LatLng a() {
        return position;
    }

    /** Sets the rotation. */
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /** Sets the position. */
    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }
}
