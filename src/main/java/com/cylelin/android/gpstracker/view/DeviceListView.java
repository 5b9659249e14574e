/*
 * Callbacks that hand lists of Device to an implementer after a load, add, update, delete or
 * search. Positions come through a separate callback as a list of DeviceCumPosition.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.List;

public interface DeviceListView extends BaseView {

    void onDevicesLoaded(List<Device> devices);

    void onDevicesAdded(List<Device> devices);

    void onDevicesUpdated(List<Device> devices);

    void onDevicesDeleted(List<Device> devices);

    void onDevicesSearched(List<Device> devices);

    void onDevicePositionsLoaded(List<DeviceCumPosition> deviceCumPositions);
}
