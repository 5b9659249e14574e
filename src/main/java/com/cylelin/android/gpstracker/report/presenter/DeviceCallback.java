package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

/**
 * Hands the device returned by a device request to the view as loaded.
 */
class DeviceCallback extends BaseNetworkObserver<Device> {
    final DevicePresenter presenter;

    /**
     * baseView goes to BaseNetworkObserver. The device goes to presenter.presenterView, which need
     * not be the same object.
     */
    DeviceCallback(DevicePresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(Device device) {
        // The view is read from the presenter when the result arrives.
        presenter.presenterView.onDeviceLoaded(device);
    }
}
