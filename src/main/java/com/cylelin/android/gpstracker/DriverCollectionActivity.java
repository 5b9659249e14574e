package com.cylelin.android.gpstracker;

import android.os.Bundle;

import com.google.gson.Gson;
import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.DriverRepository;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Screen skeleton: its injected fields; the screen's job is filled in by its issue.
 */
public class DriverCollectionActivity extends BaseActivity {
    Gson gson;
    DriverListPresenter driverListPresenter;
    DriverRepository driverRepository;
    User user;
    AppStates appStates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DriverCollectionMembersInjector().injectMembers(this);
    }
}
