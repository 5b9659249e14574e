package com.cylelin.android.gpstracker;

import android.os.Bundle;

import com.google.gson.Gson;
import com.cylelin.android.gpstracker.report.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.Analytics;
import com.cylelin.android.gpstracker.report.presenter.UserPresenter;
import com.cylelin.android.gpstracker.report.presenter.Validator;
import com.cylelin.android.gpstracker.report.presenter.Mapper;
import com.cylelin.android.gpstracker.report.presenter.NetworkClient;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Formatter;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.report.presenter.Session;
import com.tonyodev.fetch2.Download;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Screen skeleton: its injected fields; the screen's job is filled in by its issue.
 */
public class UserActivity extends BaseActivity {
    Gson gson;
    ReportPresenter reportPresenter;
    DriverListPresenter driverListPresenter;
    Analytics analytics;
    UserPresenter userPresenter;
    Validator validator;
    Mapper mapper;
    NetworkClient networkClient;
    Interactor interactor;
    Formatter formatter;
    Router router;
    Cache cache;
    Preferences preferences;
    Session session;
    User user;
    AppStates appStates;
    User selectedUser;

    void handleDownloadConfirmed(Download download) {
    }

    void handleDownloadNeutral() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UserMembersInjector().injectMembers(this);
    }
}
