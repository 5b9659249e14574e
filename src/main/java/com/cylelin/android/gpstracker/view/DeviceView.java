/*
 * Callbacks that each pass a single Device after it is loaded, updated, deleted or changes status,
 * plus one that delivers POILocationPoints.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.POILocationPoints;

public interface DeviceView extends BaseView {

    void onDeviceLoaded(Device device);

    void onDeviceUpdated(Device device);

    void onDeviceDeleted(Device device);

    void onDeviceStatusChanged(Device device);

    void onPoiLocationPointsLoaded(POILocationPoints locationPoints);
}
