package com.cylelin.android.gpstracker;

import android.os.Bundle;

import com.google.gson.Gson;
import com.cylelin.android.gpstracker.report.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.report.presenter.Session;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.adapters.ModelListAdapter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Screen skeleton: its injected fields; the screen's job is filled in by its issue.
 */
public class DeviceStateWiseCollectionActivity extends BaseActivity {
    Gson gson;
    DevicePresenter devicePresenter;
    Interactor interactor;
    Router router;
    Cache cache;
    Preferences preferences;
    Session session;
    User user;
    AppStates appStates;
    ModelListAdapter<Device> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DeviceStateWiseCollectionMembersInjector().injectMembers(this);
    }
}
