/*
 * Runs device operations against a DeviceRequest and sends each result to a DeviceView through a
 * callback class per operation. Every method shows loading and then subscribes a fresh observer.
 * The network call runs on the io scheduler and results are delivered on the Android main thread.
 * The methods that act on the stored device copy it into the repository before the request.
 * setView must be called before any request, because each method calls presenterView.showLoading()
 * and every observer is built with the current view. Only the latest subscription is kept for
 * cancel.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReadingsAttribute;
import com.cylelin.android.gpstracker.mvp.model.DeviceGenericAttributeUpdates;
import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.POILocationPoints;
import com.cylelin.android.gpstracker.mvp.model.utils.DeviceAccumulators;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.DeviceView;
import com.cylelin.android.gpstracker.requests.DeviceRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class DevicePresenter implements Presenter<DeviceView> {
    /**
     * Source of every Observable used here. Methods that call setDevice on it overwrite the device
     * it holds.
     */
    private DeviceRequest repository;
    /**
     * Holds only the most recent request's subscription. Each request replaces it without
     * disposing the previous one, so cancel reaches only the latest.
     */
    private Disposable disposable;
    /**
     * Device that the device-scoped requests copy into the repository. It is package-private so
     * DeviceRefreshCallback can report it back to the view.
     */
    Device device;
    /**
     * The callback classes read this at delivery time through presenter.presenterView.
     */
    DeviceView presenterView;

    public DevicePresenter(DeviceRequest repository) {
        this.repository = repository;
    }

    /**
     * Each factory builds a new observer per request, so every subscription gets its own
     * Disposable. The current presenterView is passed as the base view.
     */
    private BaseNetworkObserver<Device> deviceObserver() {
        return new DeviceCallback(this, presenterView);
    }

    private BaseNetworkObserver<Device> attributeObserver() {
        return new AttributeCallback(this, presenterView);
    }

    private BaseNetworkObserver<Device> historyObserver() {
        return new HistoryDeleteCallback(this, presenterView);
    }

    private BaseNetworkObserver<Device> parkingObserver() {
        return new ParkingModeCallback(this, presenterView);
    }

    private BaseNetworkObserver<Response<Void>> deleteObserver() {
        return new DeviceRefreshCallback(this, presenterView);
    }

    private BaseNetworkObserver<Response<Void>> accumulatorsObserver() {
        return new AccumulatorsUpdateCallback(this, presenterView);
    }

    /**
     * Can be called repeatedly or before any request. A null or already-disposed subscription is
     * skipped.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void setView(DeviceView view) {
        this.presenterView = view;
    }

    /**
     * Only stores the device. It reaches the repository when a device-scoped request next runs.
     */
    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Sends repository.deleteDevice() for the stored device. On success, DeviceRefreshCallback
     * passes the stored device, not the empty response, to onDeviceStatusChanged.
     */
    public void updateDevice() {
        repository.setDevice(device);
        presenterView.showLoading();
        // subscribeOn puts the network call on the io scheduler wherever it sits in the chain.
        // observeOn moves delivery to the main thread so the view can be updated.
        Observable<Response<Void>> observable = repository.deleteDevice().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Response<Void>> observer = deleteObserver();
        observable.subscribe(observer);
        // The observer also serves as the Disposable that cancel uses.
        disposable = (Disposable) observer;
    }

    /**
     * Sends repository.updateDevice() and hands the returned Device to DeviceCallback.
     */
    public void loadDeviceData() {
        repository.setDevice(device);
        presenterView.showLoading();
        Observable<Device> observable = repository.updateDevice()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Device> observer = deviceObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * Fetches through repository.loadDevice(). HistoryDeleteCallback then shows the returned
     * device and a history-deleted message.
     */
    public void deleteHistory() {
        repository.setDevice(device);
        presenterView.showLoading();
        Observable<Device> observable = repository.loadDevice()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Device> observer = historyObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * Fetches through repository.fetchDevice() and routes the Device to AttributeCallback.
     */
    public void clearHistory() {
        repository.setDevice(device);
        presenterView.showLoading();
        Observable<Device> observable = repository.fetchDevice()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Device> observer = attributeObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * ParkingModeCallback words its message from the parkingMode flag on the returned device, not
     * from this argument.
     */
    public void setParkingMode(boolean parkingMode) {
        presenterView.showLoading();
        repository.setDevice(device);
        Observable<Device> observable = repository.setActive(parkingMode)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Device> observer = parkingObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * Leaves the stored device out of the request. The filter and the from/to range go straight to
     * findPoiLocationPoints, and the observer is built inline.
     */
    public void loadPoiLocations(String filter, double from, double to) {
        presenterView.showLoading();
        Observable<POILocationPoints> observable = this.repository.findPoiLocationPoints(filter, from, to)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        PoiLocationCallback observer = new PoiLocationCallback(this, presenterView);
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * setExpiration, extendExpiration, saveGenericAttributes and saveFuelAttribute all use
     * DeviceCallback. None of them copies the stored device into the repository.
     */
    public void setExpiration(ExpirationRequest request) {
        presenterView.showLoading();
        Observable<Device> observable = repository.setExpiration(request)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Device> observer = deviceObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    public void extendExpiration(ExpirationExtendRequest request) {
        presenterView.showLoading();
        Observable<Device> observable = repository.extendExpiration(request)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Device> observer = deviceObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * Builds the payload from the stored device's id. The device must be set first, or
     * device.getId() throws NullPointerException.
     */
    public void updateAccumulators(Double totalDistance, Long hours) {
        DeviceAccumulators accumulator = new DeviceAccumulators();
        accumulator.setDeviceId(device.getId());
        accumulator.setTotalDistance(totalDistance);
        accumulator.setHours(hours);
        presenterView.showLoading();
        this.repository.setDevice(device);
        Observable<Response<Void>> observable = this.repository.updateAccumulators(accumulator)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Response<Void>> observer = accumulatorsObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    public void saveGenericAttributes(DeviceGenericAttributeUpdates updates) {
        presenterView.showLoading();
        Observable<Device> observable = repository.updateAttributes(updates)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Device> observer = deviceObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * Uses the device argument, not the stored one, and leaves the stored device unchanged.
     */
    public void saveFuelAttribute(Device device, DeviceFuelReadingsAttribute attribute) {
        presenterView.showLoading();
        Observable<Device> observable = repository.saveFuelReadings(device, attribute)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Device> observer = deviceObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }
}
