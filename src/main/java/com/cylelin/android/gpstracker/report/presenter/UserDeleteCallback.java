package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.BaseView;

import retrofit2.Response;

/**
 * Tells the view which user was deleted once the server answers with an empty body.
 */
class UserDeleteCallback extends BaseNetworkObserver<Response<Void>> {
    final UserPresenter presenter;
    /**
     * Captured when the delete starts, because the Void reply cannot say which user went. Each
     * callback reports only its own id.
     */
    final long userId;

    UserDeleteCallback(UserPresenter presenter, BaseView baseView, long userId) {
        super(baseView);
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public void handleSuccess(Response<Void> data) {
        // The reply carries no body, so the id captured at construction is reported.
        presenter.presenterView.onUserDeleted(userId);
    }
}
