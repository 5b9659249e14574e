package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

import java.util.List;

import retrofit2.Response;

/**
 * Shows user-and-device reports on the presenter's view, or confirms the send when the reply has
 * no body.
 */
class UserAndDeviceReportCallback extends BaseNetworkObserver<Response<List<UserAndDeviceBaseReport>>> {
    final ReportPresenter presenter;

    UserAndDeviceReportCallback(ReportPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    /**
     * A null body is taken as a sent report. An empty list still reaches
     * onUserDeviceReportsLoaded. setView is read from the presenter when the reply arrives.
     */
    @Override
    public void handleSuccess(Response<List<UserAndDeviceBaseReport>> data) {
        // This report has a single view callback, so the filters play no part here.
        if (data.body() == null) {
            presenter.setView.showMessage("Success", "Report sent successfully.");
        } else {
            presenter.setView.onUserDeviceReportsLoaded(data.body());
        }
    }
}
