package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.requests.DriverRequest;
import com.cylelin.android.gpstracker.view.DriverView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Creates drivers on the server and reports each new one to the view.
 */
public class DriverRepository implements Presenter<DriverView> {
    private final DriverRequest repository;
    private Disposable disposable;
    /**
     * Package visible so DriverCreateCallback can report the created driver.
     */
    DriverView presenterView;

    public DriverRepository(DriverRequest repository) {
        this.repository = repository;
    }

    /**
     * Stops only the last started creation. A finished or already disposed one is left alone.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void setView(DriverView view) {
        this.presenterView = view;
    }

    /**
     * Stores the driver on the shared request before building the call, which takes no arguments.
     */
    public void createDriver(Driver driver) {
        repository.setDriver(driver);
        // setView must have run first, or this throws NullPointerException.
        presenterView.showLoading();
        Observable<Driver> observable = repository.createDriver()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<Driver> observer = new DriverCreateCallback(this, presenterView);
        observable.subscribe(observer);
        // The cast assumes the observer is also a Disposable. Storing it lets cancel stop this
        // call, and it replaces any earlier reference.
        disposable = (Disposable) observer;
    }
}
