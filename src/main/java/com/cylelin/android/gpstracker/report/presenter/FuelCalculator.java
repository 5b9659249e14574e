package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReading;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReadingAttributeValue;
import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.requests.ServerRequest;
import com.cylelin.android.gpstracker.view.ServerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Runs the server requests of the fuel calculation screen and keeps only the latest subscription
 * so cancel stops it.
 */
public class FuelCalculator implements Presenter<ServerView> {
    private final ServerRequest repository;
    private Disposable disposable;
    /**
     * Package visible so the callbacks can report to it; it must be set before any load, since
     * each load calls showLoading on it.
     */
    ServerView presenterView;

    public FuelCalculator(ServerRequest repository) {
        this.repository = repository;
    }

    /**
     * Disposes only the last started request.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void setView(ServerView view) {
        this.presenterView = view;
    }

    public void loadServer() {
        // setView must have run first, or this throws NullPointerException before any request
        // starts.
        presenterView.showLoading();
        // Results come back on the main thread, because the callbacks update the view directly.
        Observable<Server> observable = repository.getServer()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        // The presenterView current at this moment is passed as the base view.
        BaseNetworkObserver<Server> observer = new ServerCallback(this, presenterView);
        observable.subscribe(observer);
        // The previous reference is overwritten without being disposed. An earlier load keeps
        // running, and cancel can no longer reach it.
        disposable = (Disposable) observer;
    }

    public void loadModelsWithPort() {
        presenterView.showLoading();
        Observable<List<ModelWithPort>> observable = repository.getModelsWithPort()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<List<ModelWithPort>> observer = new ModelWithPortCallback(this, presenterView);
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * The string that comes back reaches the view as a validated address.
     */
    public void loadServerValue(long id) {
        presenterView.showLoading();
        Observable<String> observable = repository.getServerValue(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        // The false flag goes to DeviceStringCallback as it is.
        BaseNetworkObserver<String> observer = new DeviceStringCallback(this, presenterView, false);
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    /**
     * Sends the readings for the attribute key; the computed value is shown as a message.
     */
    public void calculateFuelReadings(String key, boolean filterRandomReading, List<DeviceFuelReading> readings) {
        // Each call replaces disposable, so if two calculations overlap, only the later one can be
        // cancelled.
        presenterView.showLoading();
        // key, filterRandomReading and readings go to the request unchanged. Nothing here checks
        // for an empty or null list.
        Observable<DeviceFuelReadingAttributeValue> observable = repository.saveFuelReadingValue(key, filterRandomReading, readings)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<DeviceFuelReadingAttributeValue> observer = new FuelAttributeCallback(this, presenterView);
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }
}
