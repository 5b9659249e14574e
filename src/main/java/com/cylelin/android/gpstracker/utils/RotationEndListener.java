/*
 * Animator end callback that sets the marker to the stored rotation. When animateCamera is true,
 * it also passes a CameraUpdateFactory.newLatLng update for marker.a() to camera.a.
 * MapAnimationUtils attaches one to each marker animation it starts.
 */
package com.cylelin.android.gpstracker.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

// Rotation End Listener
final class RotationEndListener extends AnimatorListenerAdapter {
    final float rotation;
    final Marker marker;
    final boolean animateCamera;
    final GoogleMap camera;


    RotationEndListener(float rotation, Marker marker, boolean animateCamera, GoogleMap camera) {
        this.rotation = rotation;
        this.marker = marker;
        this.animateCamera = animateCamera;
        this.camera = camera;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        System.out.println("Final Rotation: "+rotation);
        // onAnimationEnd also runs after a cancel, so a cancelled animation still leaves the final
        // rotation.
        marker.setRotation(rotation);
        if (animateCamera) {
            camera.a(CameraUpdateFactory.newLatLng(marker.a()));
        }
    }
}
