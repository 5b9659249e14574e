/*
 * Handles trip report responses for ReportPresenter. A null body shows a "Report sent
 * successfully." message. Otherwise the trips go to one of three view methods, chosen by the
 * presenter's id filters.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.utils.NullChecks;

import java.util.List;

import retrofit2.Response;

class TripReportCallback extends BaseNetworkObserver<Response<List<TripReport>>> {
    final ReportPresenter presenter;

    TripReportCallback(ReportPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(Response<List<TripReport>> data) {
        if (data.body() == null) {
            presenter.setView.showMessage("Success", "Report sent successfully.");
        } else {
            // With deviceIds set, the list goes to onTripReportsFiltered even if groupIds is also
            // set. groupIds alone gives onTripReportsExported, and neither gives
            // onTripReportsLoaded. This matches the stop report mapping, not the event one.
            if (NullChecks.isNotNull(presenter.deviceIds)) {
                presenter.setView.onTripReportsFiltered(data.body());
            } else if (NullChecks.isNotNull(presenter.groupIds)) {
                presenter.setView.onTripReportsExported(data.body());
            } else {
                presenter.setView.onTripReportsLoaded(data.body());
            }
        }
    }
}
