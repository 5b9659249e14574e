/*
 * Forwards points of interest loaded by DevicePresenter.loadPoiLocations to the view unchanged.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.POILocationPoints;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

class PoiLocationCallback extends BaseNetworkObserver<POILocationPoints> {
    /**
     * Kept so presenterView is read when results arrive, not when the request starts.
     */
    final DevicePresenter presenter;

    PoiLocationCallback(DevicePresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    protected void handleSuccess(POILocationPoints data) {
        presenter.presenterView.onPoiLocationPointsLoaded(data);
    }
}
