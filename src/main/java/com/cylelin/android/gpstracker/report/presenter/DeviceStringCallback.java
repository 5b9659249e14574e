/*
 * Delivers a string result to the FuelCalculator presenter's view, choosing one of two view
 * methods by a flag fixed at construction.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

class DeviceStringCallback extends BaseNetworkObserver<String> {
    final FuelCalculator presenter;
    /**
     * Fixed per instance, so each of the two view targets needs its own callback object.
     */
    final boolean alternate;

    DeviceStringCallback(FuelCalculator presenter, BaseView baseView, boolean b) {
        super(baseView);
        this.presenter = presenter;
        this.alternate = b;
    }

    @Override
    public void handleSuccess(String data) {
        // True routes to onServerHostChecked and false to onServerAddressValidated; the string is forwarded unchanged.
        if (alternate) {
            presenter.presenterView.onServerHostChecked(data);
        } else {
            presenter.presenterView.onServerAddressValidated(data);
        }
    }
}
