package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.requests.UserRequest;
import com.cylelin.android.gpstracker.view.UserView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Runs single-user actions; deleting a user needs only its id.
 */
public class UserPresenter implements Presenter<UserView> {
    private final UserRequest repository;
    private Disposable disposable;
    /**
     * Package visible so UserDeleteCallback can report the deleted id.
     */
    UserView presenterView;

    public UserPresenter(UserRequest repository) {
        this.repository = repository;
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void setView(UserView view) {
        this.presenterView = view;
    }

    /**
     * The request reads the id from a stored user, so a user carrying only that id is set first.
     */
    public void deleteUser(long id) {
        // Only the id is set. Every other field keeps its User default.
        User user = new User();
        user.setId(id);
        repository.setUser(user);
        // setView must have run first, or this throws NullPointerException.
        presenterView.showLoading();
        Observable<Response<Void>> observable = repository.deactivateUser()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        // The id is also handed to the callback, because the reply body is empty.
        BaseNetworkObserver<Response<Void>> observer = new UserDeleteCallback(this, presenterView, id);
        observable.subscribe(observer);
        // Replaces the stored subscription without disposing the old one, so cancel stops only the
        // latest delete.
        disposable = (Disposable) observer;
    }
}
