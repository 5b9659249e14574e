/*
 * Turns a successful report response into a view update through the presenter's setView field. A
 * null body shows a fixed success message, and any other body is passed on as loaded device
 * reports.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.DeviceBaseReport;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

import java.util.List;

import retrofit2.Response;

class SendReportSubscriber extends BaseNetworkObserver<Response<List<DeviceBaseReport>>> {

    final ReportPresenter presenter;

    SendReportSubscriber(ReportPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(Response<List<DeviceBaseReport>> response) {
        // No reports in the response means the report was sent
        if (response.body() == null) {
            presenter.setView.showMessage("Success", "Report sent successfully.");
        } else {
            // An empty but non-null list also lands here, not in the success message.
            presenter.setView.onDeviceReportsLoaded(response.body());
        }
    }
}
