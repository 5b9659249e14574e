/*
 * Handles the result of DevicePresenter.setParkingMode. It updates the view with the returned
 * device and announces the mode read back from that device.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

class ParkingModeCallback extends BaseNetworkObserver<Device> {
    final DevicePresenter presenter;

    ParkingModeCallback(DevicePresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(Device data) {
        presenter.presenterView.onDeviceUpdated(data);
        // For example, parkingMode true gives "Parking Mode Enabled successfully!". The padded
        // words supply the spaces.
        String mode = data.getBoolean("parkingMode") ? " Enabled " : " Disabled ";
        presenter.presenterView.showMessage("Success", "Parking Mode" + mode + "successfully!");
    }
}
