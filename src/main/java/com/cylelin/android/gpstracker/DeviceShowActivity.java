package com.cylelin.android.gpstracker;

import android.os.Bundle;

import com.google.gson.Gson;
import com.cylelin.android.gpstracker.report.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.Presenter;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Screen skeleton: its injected fields; the screen's job is filled in by its issue.
 */
public class DeviceShowActivity extends BaseActivity {
    Gson gson;
    DevicePresenter devicePresenter;
    DriverListPresenter driverListPresenter;
    Presenter presenter;
    Interactor interactor;
    Router router;
    Cache cache;
    Preferences preferences;
    User user;
    AppStates appStates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DeviceShowMembersInjector().injectMembers(this);
    }
}
