/*
 * Passes the list of models with their ports from a successful request to the FuelCalculator
 * presenter's view through onPortsLoaded. The list is not filtered or changed, and no message is
 * shown.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

import java.util.List;

class ModelWithPortCallback extends BaseNetworkObserver<List<ModelWithPort>> {
    final FuelCalculator presenter;

    ModelWithPortCallback(FuelCalculator presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(List<ModelWithPort> data) {
        presenter.presenterView.onPortsLoaded(data);
    }
}
