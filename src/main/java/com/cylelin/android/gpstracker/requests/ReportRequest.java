/*
 * Keeps report filters set through setters and forwards them, with an endpoint path from the
 * caller, to ApiService report calls that return a Response-wrapped list. Each report method reads
 * the fields at call time, so setters must run first; unset lists and strings stay null and
 * showAll stays false. All reports share showAll and the date strings, and most also send device
 * and group ids; some add period, event types or a type id.
 */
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

import io.reactivex.Observable;
import retrofit2.Response;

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
     * Stored as given, unlike the request classes that format a DateTime; the caller must supply
     * the string form the service expects.
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * Same call as getPositionsByDevice; both reach getRouteReport with identical filters, so only
     * the endpoint argument decides what comes back.
     */
    public Observable<Response<List<Position>>> getPositionReports(String reportsEndpoint) {
        return api.getRouteReport(reportsEndpoint, deviceIds, groupIds, showAll, fromDate, toDate);
    }

    public Observable<Response<List<Position>>> getPositionsByDevice(String endPoint) {
        return api.getRouteReport(endPoint, deviceIds, groupIds, showAll, fromDate, toDate);
    }

    public Observable<Response<List<StopReport>>> getStopReports(String endPoint) {
        return api.getStopReport(endPoint, deviceIds, groupIds, showAll, fromDate, toDate);
    }

    public Observable<Response<List<TripReport>>> getTripReports(String endPoint) {
        return api.getTripReport(endPoint, deviceIds, groupIds, showAll, fromDate, toDate);
    }

    /**
     * Adds period as the last argument; getSummaryReports and getIgnitionReports pass it the same
     * way, while the other reports leave it out.
     */
    public Observable<Response<List<AcDurationReport>>> getDurationReports(String endPoint) {
        return api.getAcDurationReport(endPoint, deviceIds, groupIds, showAll, fromDate, toDate, period);
    }

    public Observable<Response<List<SummaryReport>>> getSummaryReports(String endPoint) {
        return api.getSummaryReport(endPoint, deviceIds, groupIds, showAll, fromDate, toDate, period);
    }

    /**
     * The only report that sends eventTypes, placed before showAll in the argument list.
     */
    public Observable<Response<List<Event>>> getEvents(String endPoint) {
        return api.getEventReport(endPoint, deviceIds, groupIds, eventTypes, showAll, fromDate, toDate);
    }

    /**
     * Sends neither deviceIds nor groupIds; the caller's type id and group flag take their place
     * alongside showAll and the date strings.
     */
    public Observable<Response<List<DeviceBaseReport>>> getDeviceBaseReports(String endpoint, long mTypeId, boolean mReportOnGroup) {
        return api.getDeviceReport(endpoint, mTypeId, showAll, mReportOnGroup, fromDate, toDate);
    }

    public Observable<Response<List<UserAndDeviceBaseReport>>> getUserDeviceReports(String endPoint, long mTypeId, boolean mReportOnGroup) {
        return api.getUserDeviceReport(endPoint, mTypeId, showAll, mReportOnGroup, fromDate, toDate);
    }

    public Observable<Response<List<IgnitionDurationReport>>> getIgnitionReports(String endPoint) {
        return api.getIgnitionDurationReport(endPoint, deviceIds, groupIds, showAll, fromDate, toDate, period);
    }
}
