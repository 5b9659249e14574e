/*
 * Moves a map marker to a new point over a set duration, turning it to face the direction of
 * travel and, if asked, following it with the camera and extending a drawn track. animateMarker
 * computes the bearing, then runs a ValueAnimator whose fraction feeds the linear interpolator on
 * every frame. A RotationEndListener applies the final rotation when the animation ends. The track
 * is one static polyline shared by all calls: the first drawing frame creates it, later frames
 * append to it, and setPolyline replaces it.
 */
package com.cylelin.android.gpstracker.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Marker;
import com.cylelin.android.gpstracker.mvp.model.AppConstants;
import com.cylelin.android.gpstracker.mvp.model.AtomicFloat;
import com.cylelin.android.gpstracker.BaseFragment;

import java.util.List;

public class MapAnimationUtils {

	public interface LatLngInterpolator {
		LatLng interpolate(float fraction, LatLng a, LatLng b);

		class LinearLatLngInterpolator implements LatLngInterpolator {

			@Override
			public LatLng interpolate(float fraction, LatLng a, LatLng b) {
				// Latitude moves straight between the two ends in proportion to fraction.
				double lat = (b.latitude - a.latitude) * fraction + a.latitude;
				double lngDelta = b.longitude - a.longitude;

				// Take the shortest path across the 180th meridian.
				if (Math.abs(lngDelta) > 180) {
					// Example: going from 170 to -170, the delta of -340 becomes 20, so at
					// fraction 0.5 the longitude is 180 rather than 0.
					lngDelta -= Math.signum(lngDelta) * 360;
				}
				double lng = lngDelta * fraction + a.longitude;
				return new LatLng(lat, lng);
			}
		}
	}


	private static Polyline mPolylineFive;

	/**
	 * Gives the initial great-circle bearing in degrees. Adding 360 and taking the remainder maps
	 * the -180..180 result of atan2 into 0..360; for example, a point due east on the equator
	 * gives y > 0 and x = 0, so the result is 90.
	 */
	private static double calculateBearing(LatLng startPosition, LatLng finalPosition) {
		double lat1 = startPosition.latitude * 3.14159 / 180.0;
		double lon1 = startPosition.longitude * 3.14159 / 180.0;
		double lat2 = finalPosition.latitude * 3.14159 / 180.0;
		double lon2 = finalPosition.longitude * 3.14159 / 180.0;

		double deltaLongitude = lon2 - lon1;
		double y = Math.sin(deltaLongitude) * Math.cos(lat2);
		double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(deltaLongitude);
		return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
	}

	public static ValueAnimator animateMarker(final Context context, final GoogleMap googleMap, final Marker marker, final LatLng finalPosition, final long duration, final boolean animateCamera, final boolean drawPolyline, final String rotationType) {

		// Returns null without animating when a() already has the exact coordinates of
		// finalPosition, so callers must handle a null animator.
		if (marker.a().latitude == finalPosition.latitude &&
				marker.a().longitude == finalPosition.longitude) {
			System.out.println("The new position is same as old, so skipping it.");

			return null;
		}

		float bearing = RotationUtils.getRotation(rotationType, (float) calculateBearing(
				new LatLng(marker.a().latitude, marker.a().longitude), finalPosition));
		final float finalRotation = bearing;
		final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearLatLngInterpolator();
		ValueAnimator mRotateAnimator = new ValueAnimator();
		// Holds the fraction at which the camera last moved; it is a holder object because the
		// lambda can only capture effectively final variables.
		final AtomicFloat lastFraction=new AtomicFloat(0f);

		// Captured once so every frame interpolates between fixed ends, even though the marker
		// itself moves.
		final LatLng startPosition = marker.a();

		mRotateAnimator.addUpdateListener((ValueAnimator animation) -> {

			try {
				float v = animation.getAnimatedFraction();
				LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, finalPosition);
				System.out.println("Rotate: "+finalRotation);
				System.out.println("Fraction is: "+v);
				marker.setRotation(finalRotation);
				marker.setPosition(newPosition);
				final float fractionDelta = v - lastFraction.get();
				// Milliseconds since the last camera move. With a duration of 2000, a last
				// fraction of 0.1 and a current fraction of 0.35, this is 500, and the camera
				// follows only when the value is above the configured threshold.
				final float timeDelta = fractionDelta * duration;

				if (timeDelta > AppConstants.getMoveCameraToLatestMinimumThreshold()) {
					System.out.println("Animating at : "+v+" animation time: "+timeDelta+" For Lat lng : "+finalPosition.latitude+","+finalPosition.longitude);
					lastFraction.set(v);
					if (animateCamera) {
						googleMap.a(CameraUpdateFactory.newLatLng(marker.a()));
					}
				}

				if (drawPolyline) {
					// The first drawing frame of any call creates the shared line; later frames,
					// including frames of later animations, append each new point to it.
					if(mPolylineFive==null) {
						mPolylineFive = googleMap.addPolyline(buildPolyline(context, marker.a(), newPosition));
					} else {

						List<LatLng> newPositions = mPolylineFive.getPoints();
						newPositions.add(newPosition);
						mPolylineFive.setPoints(newPositions);
					}
				}
			} catch (Exception ignored) { }

		});

		mRotateAnimator.addListener(new RotationEndListener(finalRotation, marker, animateCamera, googleMap));
		// Only getAnimatedFraction is read, so these values do not shape the path; the fraction
		// runs from 0 to 1 over duration.
		mRotateAnimator.setFloatValues(0.0f, 0.25f, 0.5f,0.75f, 1.0f);
		mRotateAnimator.setDuration(duration);
		mRotateAnimator.start();

		return mRotateAnimator;
	}

	private static PolylineOptions buildPolyline(Context context, LatLng startPosition, LatLng finalPosition) {
		return new PolylineOptions().add(startPosition, finalPosition).width(BaseFragment.dpToPx(context,3.0F)).color(Color.BLACK);
	}

	/**
	 * Replaces the shared line, so the next drawing frame appends to the given line or, when it is
	 * null, starts a new one.
	 */
	public static void setPolyline(Polyline polyline) {
		mPolylineFive = polyline;
	}
}
