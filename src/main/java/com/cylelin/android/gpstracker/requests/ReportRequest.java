package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.AcDurationReport;
import com.cylelin.android.gpstracker.mvp.model.DeviceBaseReport;
import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import g.c.l_2;
import q.E;

/**
 * Holds shared filters for all report calls; each getter picks the subset its endpoint takes.
 */
public class ReportRequest {
    private ApiService api;

    private List<Long> deviceIds;
    private List<Long> groupIds;
    private List<String> eventTypes;
    private String fromDate;
    private String toDate;
    private String period;
    private boolean showAll;

    public ReportRequest(ApiService apiService) {
        this.api = apiService;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public void setEventTypes(List<String> eventTypes) {
        this.eventTypes = eventTypes;
    }

    /**
     * The from and to dates are passed through as given, with no formatting here, unlike the
     * position and points requests.
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * Period is sent only by the duration, summary and ignition reports.
     */
    public void setPeriod(String period) {
        this.period = period;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public l_2<E<List<Position>>> getPositionReports(String reportsEndpoint) {
        return api.getPositionReports(reportsEndpoint, deviceIds, groupIds, showAll, fromDate, toDate);
    }

    /**
     * Calls the same service method as getPositionReports with the same filters.
     */
    public l_2<E<List<Position>>> getPositionsByDevice(String endPoint) {
        return api.getPositionReports(endPoint, deviceIds, groupIds, showAll, fromDate, toDate);
    }

    public l_2<E<List<StopReport>>> getStopReports(String endPoint) {
        return api.getStopReports(endPoint, deviceIds, groupIds, showAll, fromDate, toDate);
    }

    public l_2<E<List<TripReport>>> getTripReports(String endPoint) {
        return api.getTripReports(endPoint, deviceIds, groupIds, showAll, fromDate, toDate);
    }

    public l_2<E<List<AcDurationReport>>> getDurationReports(String endPoint) {
        // Adds the period after the date range.
        return api.getAcDurationReports(endPoint, deviceIds, groupIds, showAll, fromDate, toDate, period);
    }

    public l_2<E<List<SummaryReport>>> getSummaryReports(String endPoint) {
        return api.getSummaryReports(endPoint, deviceIds, groupIds, showAll, fromDate, toDate, period);
    }

    /**
     * Only events send eventTypes, placed before showAll.
     */
    public l_2<E<List<Event>>> getEvents(String endPoint) {
        return api.getEvents(endPoint, deviceIds, groupIds, eventTypes, showAll, fromDate, toDate);
    }

    /**
     * Type id and group flag come in as arguments; device and group id lists are not sent.
     */
    public l_2<E<List<DeviceBaseReport>>> getDeviceBaseReports(String endpoint, long mTypeId, boolean mReportOnGroup) {
        return api.getDeviceBaseReports(endpoint, mTypeId, showAll, mReportOnGroup, fromDate, toDate);
    }

    public l_2<E<List<UserAndDeviceBaseReport>>> getUserDeviceReports(String endPoint, long mTypeId, boolean mReportOnGroup) {
        return api.getUserAndDeviceBaseReports(endPoint, mTypeId, showAll, mReportOnGroup, fromDate, toDate);
    }

    public l_2<E<List<IgnitionDurationReport>>> getIgnitionReports(String endPoint) {
        return api.getIgnitionDurationReports(endPoint, deviceIds, groupIds, showAll, fromDate, toDate, period);
    }
}
