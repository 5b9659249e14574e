/*
 * Supplies Google Maps info-window contents showing the distance from a stored location to a
 * marker, formatted for the given user. Because getInfoWindow returns null, the map keeps its
 * default frame and asks getInfoContents for the inner view, which is inflated fresh on each call.
 * setLocation replaces the stored location, and each view built afterwards reads the new value.
 */
package com.cylelin.android.gpstracker.adapters;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.millitrack.thirdeye.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.GeoUtils;
import com.cylelin.android.gpstracker.utils.UnitUtils;

public class DistanceInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    /**
     * Must be an Activity, because getInfoContents casts it to get a layout inflater; any other
     * Context type throws ClassCastException there.
     */
    private Context context;
    private User user;
    private Location location;

    public DistanceInfoWindowAdapter(Context context, Location location, User user) {
        this.context = context;
        this.location = location;
        this.user = user;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.distance_info_window, null);
        // Distance from the current location to the marker, or a hint when no location is known
        String distanceText = location != null ? UnitUtils.formatDistance(user, GeoUtils.distanceBetween(marker.a().latitude,
                marker.a().longitude, location.getLatitude(), location.getLongitude()), true)
                : context.getResources().getString(R.string.current_location_enable);
        ((TextView) view.findViewById(R.id.txtDistance)).setText(distanceText);

        return view;
    }
}
