/*
 * Runs after DevicePresenter.deleteHistory succeeds. It refreshes the view with the returned
 * device first, then confirms that history was deleted.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

class HistoryDeleteCallback extends BaseNetworkObserver<Device> {
    final DevicePresenter presenter;

    HistoryDeleteCallback(DevicePresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(Device device) {
        presenter.presenterView.onDeviceUpdated(device);
        presenter.presenterView.showMessage("Success", "History deleted successfully!");
    }
}
