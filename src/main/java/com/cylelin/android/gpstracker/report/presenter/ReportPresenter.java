/*
 * Collects report filters through setters: device and group ids, event types, date range, period
 * and an address flag. Each load copies the filters it uses into a ReportRequest, shows loading
 * and subscribes a callback for its report type. Work runs on the io scheduler and results arrive
 * on the Android main thread. The callbacks read deviceIds and groupIds back from this presenter
 * to pick a view method, so changing them before a result arrives changes where it goes. Only the
 * latest subscription is kept for cancel.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.AcDurationReport;
import com.cylelin.android.gpstracker.mvp.model.DeviceBaseReport;
import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.ReportView;
import com.cylelin.android.gpstracker.requests.ReportRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class ReportPresenter implements Presenter<ReportView> {
    /**
     * Loads that skip setPeriod or setEventTypes do not clear those values on the repository here.
     */
    private final ReportRequest repository;
    private Disposable disposable;
    /**
     * Package-private so the callbacks can check it. When they pick a view method, a non-null
     * deviceIds takes priority over groupIds.
     */
    List<Long> deviceIds;
    List<Long> groupIds;
    /**
     * Sent only by loadEvents.
     */
    private List<String> types;
    private String from;
    private String to;
    /**
     * Sent by the summary, AC duration, ignition, device-base and user-and-device loads. The trip,
     * stop, event and position loads leave it out.
     */
    private String period;
    /**
     * Passed to the repository as setShowAll on every load.
     */
    private boolean showAddress;
    /**
     * The view used by every callback. Its only writer is the setView method of the same name.
     */
    ReportView setView;

    public ReportPresenter(ReportRequest repository) {
        this.repository = repository;
    }

    /**
     * Each factory builds a new callback bound to the current view, so setView must run before any
     * load.
     */
    private BaseNetworkObserver<Response<List<Event>>> eventObserver() {
        return new EventReportCallback(this, setView);
    }

    private BaseNetworkObserver<Response<List<TripReport>>> tripObserver() {
        return new TripReportCallback(this, setView);
    }

    private BaseNetworkObserver<Response<List<Position>>> positionObserver() {
        return new PositionReportCallback(this, setView);
    }

    private BaseNetworkObserver<Response<List<StopReport>>> stopObserver() {
        return new StopReportCallback(this, setView);
    }

    private BaseNetworkObserver<Response<List<SummaryReport>>> summaryObserver() {
        return new SummaryReportCallback(this, setView);
    }

    private BaseNetworkObserver<Response<List<IgnitionDurationReport>>> ignitionObserver() {
        return new IgnitionDurationReportCallback(this, setView);
    }

    private BaseNetworkObserver<Response<List<UserAndDeviceBaseReport>>> userDeviceObserver() {
        return new UserAndDeviceReportCallback(this, setView);
    }

    private BaseNetworkObserver<Response<List<DeviceBaseReport>>> deviceBaseObserver() {
        return new SendReportSubscriber(this, setView);
    }

    private BaseNetworkObserver<Response<List<AcDurationReport>>> acDurationObserver() {
        return new AcDurationReportCallback(this, setView);
    }

    /**
     * Disposes only the most recent load. Earlier loads started without a cancel stay subscribed.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setView(ReportView view) {
        this.setView = view;
    }

    /**
     * Clears the local filters only. The repository keeps the values from the last load until the
     * next load overwrites them.
     */
    public void reset() {
        this.deviceIds = null;
        this.groupIds = null;
        this.types = null;
        this.from = null;
        this.to = null;
        this.period = null;
        this.showAddress = false;
    }

    /**
     * Trip loads send the ids, both dates and the address flag. format is passed straight to
     * getTripReports.
     */
    public void loadTrips(String format) {
        repository.setDeviceIds(deviceIds);
        repository.setGroupIds(groupIds);
        repository.setFromDate(from);
        repository.setToDate(to);
        repository.setShowAll(showAddress);
        setView.showLoading();
        Observable<Response<List<TripReport>>> observable = repository.getTripReports(format)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Response<List<TripReport>>> observer = tripObserver();
        observable.subscribe(observer);
        // Replaces the stored subscription, so a later cancel targets this request.
        disposable = (Disposable) observer;
    }

    /**
     * Same filters as the trip load plus period, with results routed to AcDurationReportCallback.
     */
    public void loadAcDurationReport(String format) {
        repository.setDeviceIds(deviceIds);
        repository.setGroupIds(groupIds);
        repository.setFromDate(from);
        repository.setToDate(to);
        repository.setPeriod(period);
        repository.setShowAll(showAddress);
        setView.showLoading();
        Observable<Response<List<AcDurationReport>>> observable = repository.getDurationReports(format)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Response<List<AcDurationReport>>> observer = acDurationObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * settingMode and extra go only to getDeviceBaseReports. The filters are pushed first so that
     * the request is built with them.
     */
    public void loadDeviceBaseReport(String format, long settingMode, boolean extra) {
        repository.setDeviceIds(deviceIds);
        repository.setGroupIds(groupIds);
        repository.setFromDate(from);
        repository.setToDate(to);
        repository.setPeriod(period);
        repository.setShowAll(showAddress);
        setView.showLoading();
        Observable<Response<List<DeviceBaseReport>>> observable = repository.getDeviceBaseReports(format, settingMode, extra)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Response<List<DeviceBaseReport>>> observer = deviceBaseObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * This setter and those below only store values. Nothing reaches the repository until a load
     * runs.
     */
    public void setTypes(List<String> types) {
        this.types = types;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setDeviceIds(List<Long> ids) {
        this.deviceIds = ids;
    }

    public void setGroupIds(List<Long> ids) {
        this.groupIds = ids;
    }

    /**
     * The only load that sends event types. A null types list is passed through as it is.
     */
    public void loadEvents(String format) {
        repository.setDeviceIds(deviceIds);
        repository.setGroupIds(groupIds);
        repository.setEventTypes(types);
        repository.setFromDate(from);
        repository.setToDate(to);
        repository.setShowAll(showAddress);
        setView.showLoading();
        Observable<Response<List<Event>>> observable = repository.getEvents(format)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Response<List<Event>>> observer = eventObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * Mirrors loadDeviceBaseReport but calls getUserDeviceReports and routes results to
     * UserAndDeviceReportCallback.
     */
    public void loadUserAndDeviceReport(String format, long settingMode, boolean extra) {
        repository.setDeviceIds(deviceIds);
        repository.setGroupIds(groupIds);
        repository.setFromDate(from);
        repository.setToDate(to);
        repository.setPeriod(period);
        repository.setShowAll(showAddress);
        setView.showLoading();
        Observable<Response<List<UserAndDeviceBaseReport>>> observable = repository.getUserDeviceReports(format, settingMode, extra)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Response<List<UserAndDeviceBaseReport>>> observer = userDeviceObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * The parameter from shadows the field. this.from becomes the repository's from-date, while
     * the parameter is the value getIgnitionReports receives.
     */
    public void loadIgnitionDurations(String from) {
        repository.setDeviceIds(deviceIds);
        repository.setGroupIds(groupIds);
        repository.setFromDate(this.from);
        repository.setToDate(to);
        repository.setPeriod(period);
        repository.setShowAll(showAddress);
        setView.showLoading();
        Observable<Response<List<IgnitionDurationReport>>> observable = repository.getIgnitionReports(from)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Response<List<IgnitionDurationReport>>> observer = ignitionObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * loadPositions and loadPositionsFiltered send the same filters and share
     * PositionReportCallback. They differ only in calling getPositionReports or
     * getPositionsByDevice.
     */
    public void loadPositions(String format) {
        repository.setDeviceIds(deviceIds);
        repository.setGroupIds(groupIds);
        repository.setFromDate(from);
        repository.setToDate(to);
        repository.setShowAll(showAddress);
        setView.showLoading();
        Observable<Response<List<Position>>> observe = repository.getPositionReports(format)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Response<List<Position>>> observer = positionObserver();
        observe.subscribe(observer);
        disposable = (Disposable) observer;
    }

    public void loadPositionsFiltered(String format) {
        repository.setDeviceIds(deviceIds);
        repository.setGroupIds(groupIds);
        repository.setFromDate(from);
        repository.setToDate(to);
        repository.setShowAll(showAddress);
        setView.showLoading();
        Observable<Response<List<Position>>> observe = repository.getPositionsByDevice(format)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Response<List<Position>>> observer = positionObserver();
        observe.subscribe(observer);
        disposable = (Disposable) observer;
    }

    public void loadStops(String format) {
        repository.setDeviceIds(deviceIds);
        repository.setGroupIds(groupIds);
        repository.setFromDate(from);
        repository.setToDate(to);
        repository.setShowAll(showAddress);
        setView.showLoading();
        Observable<Response<List<StopReport>>> observable = repository.getStopReports(format)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Response<List<StopReport>>> observer = stopObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * Summaries also send period, like the duration and base reports.
     */
    public void loadSummaries(String format) {
        repository.setDeviceIds(deviceIds);
        repository.setGroupIds(groupIds);
        repository.setFromDate(from);
        repository.setToDate(to);
        repository.setPeriod(period);
        repository.setShowAll(showAddress);
        setView.showLoading();
        Observable<Response<List<SummaryReport>>> observable = repository.getSummaryReports(format)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Response<List<SummaryReport>>> observer = summaryObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * Takes effect on the next load, as the repository's showAll flag.
     */
    public void setShowAddress(boolean isChecked) {
        this.showAddress = isChecked;
    }
}
