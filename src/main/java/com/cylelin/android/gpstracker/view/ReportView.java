/*
 * Callbacks that deliver report results by kind. AC duration, ignition duration, trip, stop,
 * summary, position and event lists each come in loaded, filtered and exported forms, while device
 * and user-device reports have only a loaded form. Each callback takes a list typed to its report
 * kind, so adding a three-form kind means three new methods here, and every implementation must
 * then implement them.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.AcDurationReport;
import com.cylelin.android.gpstracker.mvp.model.DeviceBaseReport;
import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.mvp.model.UserAndDeviceBaseReport;

import java.util.List;

public interface ReportView extends BaseView {

    void onAcDurationsFiltered(List<AcDurationReport> acDurationReports);

    void onAcDurationsLoaded(List<AcDurationReport> acDurationReports);

    /**
     * Exported callbacks still receive the report list itself, not a file or path.
     */
    void onAcDurationsExported(List<AcDurationReport> acDurationReports);

    void onIgnitionDurationsFiltered(List<IgnitionDurationReport> ignitionDurationReports);

    void onIgnitionDurationsLoaded(List<IgnitionDurationReport> ignitionDurationReports);

    void onIgnitionDurationsExported(List<IgnitionDurationReport> ignitionDurationReports);

    void onTripReportsLoaded(List<TripReport> tripReports);

    void onTripReportsFiltered(List<TripReport> tripReports);

    void onTripReportsExported(List<TripReport> tripReports);

    void onStopReportsLoaded(List<StopReport> stopReports);

    void onStopReportsFiltered(List<StopReport> stopReports);

    void onStopReportsExported(List<StopReport> stopReports);

    void onSummaryReportsLoaded(List<SummaryReport> summaryReports);

    void onSummaryReportsFiltered(List<SummaryReport> summaryReports);

    void onSummaryReportsExported(List<SummaryReport> summaryReports);

    void onPositionsLoaded(List<Position> positions);

    void onPositionsFiltered(List<Position> positions);

    void onPositionsExported(List<Position> positions);

    /**
     * Device reports have only this loaded callback, with no filtered or exported variant.
     */
    void onDeviceReportsLoaded(List<DeviceBaseReport> deviceReports);

    /**
     * Takes UserAndDeviceBaseReport items, a separate type from the DeviceBaseReport list above.
     */
    void onUserDeviceReportsLoaded(List<UserAndDeviceBaseReport> userDeviceReports);

    void onEventsLoaded(List<Event> events);

    void onEventsFiltered(List<Event> events);

    void onEventsExported(List<Event> events);


}
