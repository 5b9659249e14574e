/*
 * Routes a loaded driver list to one of four DriverView methods, according to the scope fields
 * held by DriverListPresenter.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

import java.util.List;

class DriverListCallback extends BaseNetworkObserver<List<Driver>> {
    final DriverListPresenter presenter;

    DriverListCallback(DriverListPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(List<Driver> data) {
        // driverOnly wins over any scope. Otherwise user is checked, then group, then device. If
        // none is set, the list is dropped and the view is not called.
        if (presenter.driverOnly) {
            presenter.presenterView.onDriversLoaded(data);
        } else {
            if (presenter.user != null) {
                presenter.presenterView.onDriversAdded(data);
            } else if (presenter.group != null) {
                presenter.presenterView.onDriversUpdated(data);
            } else if (presenter.device != null) {
                presenter.presenterView.onDriversDeleted(data);
            }
        }
    }
}
