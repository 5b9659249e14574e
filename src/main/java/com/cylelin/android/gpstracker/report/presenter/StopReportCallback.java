/*
 * Handles stop report responses for ReportPresenter. A null body shows a "Report sent
 * successfully." message. Otherwise the stops go to one of three view methods, chosen by the
 * presenter's id filters.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.utils.NullChecks;

import java.util.List;

import retrofit2.Response;

class StopReportCallback extends BaseNetworkObserver<Response<List<StopReport>>> {
    final ReportPresenter presenter;

    StopReportCallback(ReportPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(Response<List<StopReport>> data) {
        if (data.body() == null) {
            presenter.setView.showMessage("Success", "Report sent successfully.");
        } else {
            // With deviceIds set, the list goes to onStopReportsFiltered even if groupIds is also
            // set. groupIds alone gives onStopReportsExported, and neither gives
            // onStopReportsLoaded. EventReportCallback maps deviceIds to its exported method
            // instead.
            if (NullChecks.isNotNull(presenter.deviceIds)) {
                presenter.setView.onStopReportsFiltered(data.body());
            } else if (NullChecks.isNotNull(presenter.groupIds)) {
                presenter.setView.onStopReportsExported(data.body());
            } else {
                presenter.setView.onStopReportsLoaded(data.body());
            }
        }
    }
}
