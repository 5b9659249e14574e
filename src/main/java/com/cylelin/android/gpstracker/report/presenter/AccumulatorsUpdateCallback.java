/*
 * Reports the result of an accumulator update sent by DevicePresenter. On success it shows a fixed
 * confirmation and ignores the empty response.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

import retrofit2.Response;

class AccumulatorsUpdateCallback extends BaseNetworkObserver<Response<Void>> {
    /**
     * Kept so presenterView is read when the result arrives, not when the callback is built.
     */
    final DevicePresenter presenter;

    AccumulatorsUpdateCallback(DevicePresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(Response<Void> data) {
        presenter.presenterView.showMessage("Success", "Device accumulators updated successfully!");
    }
}
