/*
 * Dagger members injector for DriverCollectionActivity that pulls five objects from the
 * GpsTrackerApp (the Gson instance, driver list presenter, driver repository, current user and app
 * states) and assigns them to the activity's fields. The injectDependency overloads are selected
 * by parameter type, while the user and app-state setters have their own names.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.DriverRepository;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class DriverCollectionMembersInjector implements MembersInjector<DriverCollectionActivity> {
  public static void injectDependency(DriverCollectionActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDependency(DriverCollectionActivity instance,
      DriverListPresenter driverListPresenter) {
    instance.driverListPresenter = driverListPresenter;
  }

  public static void injectDependency(DriverCollectionActivity instance, DriverRepository driverRepository) {
    instance.driverRepository = driverRepository;
  }

  public static void injectUser(DriverCollectionActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(DriverCollectionActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }

  /**
   * Takes each dependency from the app's graph and hands it to the setters above.
   */
  @Override
  public void injectMembers(DriverCollectionActivity instance) {
    // Casting fails with ClassCastException unless the activity runs under GpsTrackerApp.
    GpsTrackerApp app = (GpsTrackerApp) instance.getApplication();
    injectDependency(instance, app.gson);
    // Both driver objects come from app methods, so whether they are shared is up to the app.
    injectDependency(instance, app.driverListPresenter());
    injectDependency(instance, app.driverRepository());
    injectUser(instance, app.user);
    injectAppStates(instance, app.appStates);
  }
}
