package com.cylelin.android.gpstracker;

import android.os.Bundle;

import com.google.gson.Gson;
import com.cylelin.android.gpstracker.report.presenter.FuelCalculator;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Screen skeleton: its injected fields; the screen's job is filled in by its issue.
 */
public class FuelCalculationActivity extends BaseActivity {
    Gson gson;
    FuelCalculator fuelCalculator;
    User user;
    AppStates appStates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FuelCalculationMembersInjector().injectMembers(this);
    }
}
