/*
 * Callbacks that deliver a selected Server, one UserDevicesState object and a list of
 * DeviceCumPosition to an implementer. As a BaseView, an implementer also fits BaseView
 * parameters.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.mvp.model.UserDevicesState;

import java.util.List;

public interface DeviceStateView extends BaseView {

    void onServerSelected(Server server);

    void onUserDevicesStateLoaded(UserDevicesState userDevicesState);

    void onDeviceCumPositionsLoaded(List<DeviceCumPosition> deviceCumPositions);
}
