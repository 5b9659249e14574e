package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.utils.NullChecks;

import java.util.List;

import retrofit2.Response;

/**
 * Routes a position report response to one of three view callbacks, depending on which
 * filters the presenter held when the response arrived.
 */
class PositionReportCallback extends BaseNetworkObserver<Response<List<Position>>> {
    final ReportPresenter presenter;

    PositionReportCallback(ReportPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    /**
     * Routing depends on the presenter's filters at arrival time. An empty but non-null deviceIds
     * list still selects onPositionsFiltered, because isNotNull ignores emptiness.
     */
    @Override
    public void handleSuccess(Response<List<Position>> data) {
        // An empty body means the report was sent rather than returned, so only a confirmation
        // is shown.
        if (data.body() == null) {
            presenter.setView.showMessage("Success", "Report sent successfully.");
        } else {
            // Device ids win over group ids when both are set.
            if (NullChecks.isNotNull(presenter.deviceIds)) {
                presenter.setView.onPositionsFiltered(data.body());
            } else if (NullChecks.isNotNull(presenter.groupIds)) {
                presenter.setView.onPositionsExported(data.body());
            } else {
                presenter.setView.onPositionsLoaded(data.body());
            }
        }
    }
}
