/*
 * On success, passes the created driver to the DriverRepository presenter's view, then shows a
 * confirmation. The view receives the driver before the message appears.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

class DriverCreateCallback extends BaseNetworkObserver<Driver> {
    final DriverRepository presenter;

    DriverCreateCallback(DriverRepository presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(Driver data) {
        presenter.presenterView.onDriverCreated(data);
        presenter.presenterView.showMessage("Success", "Driver created successfully!");
    }
}
