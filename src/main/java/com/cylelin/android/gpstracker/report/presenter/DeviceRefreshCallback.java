/*
 * On a successful void response, tells the view that the device status changed. It passes the
 * DevicePresenter's stored device, because the response carries no data.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

import retrofit2.Response;

class DeviceRefreshCallback extends BaseNetworkObserver<Response<Void>> {
    final DevicePresenter presenter;

    DeviceRefreshCallback(DevicePresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(Response<Void> data) {
        presenter.presenterView.onDeviceStatusChanged(presenter.device);
    }
}
