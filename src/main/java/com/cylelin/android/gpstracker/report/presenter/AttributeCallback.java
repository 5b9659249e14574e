/*
 * Relays a successful device response to the DevicePresenter's view, reading that view from the
 * presenter only when the result arrives, not when the callback is built.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

/**
 * Hands the device returned after a change to the view as updated.
 */
class AttributeCallback extends BaseNetworkObserver<Device> {
    final DevicePresenter presenter;

    AttributeCallback(DevicePresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(Device device) {
        // The presenter's view must be set by now; a null presenterView here throws a
        // NullPointerException.
        presenter.presenterView.onDeviceUpdated(device);
    }
}
