/*
 * Passes a Server loaded by the FuelCalculator presenter's request straight to the view's
 * onServerLoaded, with no message and no change to the data.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

class ServerCallback extends BaseNetworkObserver<Server> {
    final FuelCalculator presenter;

    ServerCallback(FuelCalculator presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(Server data) {
        presenter.presenterView.onServerLoaded(data);
    }
}
