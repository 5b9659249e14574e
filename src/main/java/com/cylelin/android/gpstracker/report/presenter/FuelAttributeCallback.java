/*
 * Shows a fuel reading attribute to the user as a message titled "Attribute", after
 * Base64-decoding its value.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.google.android.gms.common.util.Base64Utils;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReadingAttributeValue;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

class FuelAttributeCallback extends BaseNetworkObserver<DeviceFuelReadingAttributeValue> {
    final FuelCalculator presenter;

    FuelAttributeCallback(FuelCalculator presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(DeviceFuelReadingAttributeValue value) {
        // new String(byte[]) is given no charset, so the decoded bytes become text in the platform
        // default charset.
        presenter.presenterView.showMessage("Attribute", new String(Base64Utils.decode(value.getValue())));
    }
}
