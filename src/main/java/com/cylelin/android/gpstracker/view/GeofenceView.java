/*
 * Callbacks that deliver lists of Geofence to an implementer after they are loaded, added, updated
 * or deleted.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Geofence;

import java.util.List;

public interface GeofenceView extends BaseView {

    void onGeofencesLoaded(List<Geofence> geofences);

    void onGeofencesAdded(List<Geofence> geofences);

    void onGeofencesUpdated(List<Geofence> geofences);

    void onGeofencesDeleted(List<Geofence> geofences);

}
