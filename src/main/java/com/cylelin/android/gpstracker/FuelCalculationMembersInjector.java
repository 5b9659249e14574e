/*
 * Dagger members injector that wires FuelCalculationActivity: it reads the Gson instance, fuel
 * calculator, current user and app states from the GpsTrackerApp and assigns each through its
 * static setter.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.report.presenter.FuelCalculator;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class FuelCalculationMembersInjector implements MembersInjector<FuelCalculationActivity> {
  public static void injectDependency(FuelCalculationActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDependency(FuelCalculationActivity instance,
      FuelCalculator fuelCalculator) {
    instance.fuelCalculator = fuelCalculator;
  }

  public static void injectUser(FuelCalculationActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(FuelCalculationActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }

  /**
   * Takes each dependency from the app's graph and hands it to the setters above.
   */
  @Override
  public void injectMembers(FuelCalculationActivity instance) {
    // Only works when the application class is GpsTrackerApp; otherwise this cast throws
    // ClassCastException.
    GpsTrackerApp app = (GpsTrackerApp) instance.getApplication();
    injectDependency(instance, app.gson);
    // fuelCalculator() is obtained by a call on the app, unlike the field reads around it, so the
    // app controls whether the instance is shared.
    injectDependency(instance, app.fuelCalculator());
    injectUser(instance, app.user);
    injectAppStates(instance, app.appStates);
  }
}
