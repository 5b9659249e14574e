/*
 * Handles event report responses for ReportPresenter. A null body shows a "Report sent
 * successfully." message. Otherwise the events go to one of three view methods, chosen by the
 * presenter's id filters.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.utils.NullChecks;

import java.util.List;

import retrofit2.Response;

class EventReportCallback extends BaseNetworkObserver<Response<List<Event>>> {
    final ReportPresenter presenter;

    EventReportCallback(ReportPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(Response<List<Event>> data) {
        if (data.body() == null) {
            presenter.setView.showMessage("Success", "Report sent successfully.");
        } else {
            // deviceIds is checked before groupIds, so with both set the list goes to
            // onEventsExported. groupIds alone gives onEventsFiltered, and neither gives
            // onEventsLoaded.
            if (NullChecks.isNotNull(presenter.deviceIds)) {
                presenter.setView.onEventsExported(data.body());
            } else if (NullChecks.isNotNull(presenter.groupIds)) {
                presenter.setView.onEventsFiltered(data.body());
            } else {
                presenter.setView.onEventsLoaded(data.body());
            }
        }
    }
}
