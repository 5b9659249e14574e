/*
 * Dagger members injector that fills a DeviceShowActivity's fields from the application object.
 * injectMembers casts the activity's Application to GpsTrackerApp, reads each shared service
 * either as a field or through a method, and routes it through overloaded static setters chosen by
 * parameter type. The setters only assign fields and check nothing, so a null service on the app
 * leaves the matching field null. The activity must already be attached to its application when
 * injection runs.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Presenter;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class DeviceShowMembersInjector implements MembersInjector<DeviceShowActivity> {
  public static void injectDependency(DeviceShowActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDependency(DeviceShowActivity instance, DevicePresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectDependency(DeviceShowActivity instance, DriverListPresenter driverListPresenter) {
    instance.driverListPresenter = driverListPresenter;
  }

  public static void injectDependency(DeviceShowActivity instance, Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDependency(DeviceShowActivity instance, Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectDependency(DeviceShowActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectDependency(DeviceShowActivity instance, Cache cache) {
    instance.cache = cache;
  }

  public static void injectDependency(DeviceShowActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUser(DeviceShowActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(DeviceShowActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }

  /**
   * Takes each dependency from the app's graph and hands it to the setters above.
   */
  @Override
  public void injectMembers(DeviceShowActivity instance) {
    // The application must be a GpsTrackerApp, otherwise this cast throws ClassCastException
    // before any field is set.
    GpsTrackerApp app = (GpsTrackerApp) instance.getApplication();
    // Plain fields such as gson are shared as they are with the app; calls such as
    // devicePresenter() leave it to the app whether each call builds a new instance.
    injectDependency(instance, app.gson);
    injectDependency(instance, app.devicePresenter());
    injectDependency(instance, app.driverListPresenter());
    // The cast binds the call to the Presenter overload at compile time, so the value lands in the
    // generic presenter field; the object itself is the one userPresenter() returned.
    injectDependency(instance, (Presenter) app.userPresenter());
    injectDependency(instance, app.interactor);
    injectDependency(instance, app.router);
    injectDependency(instance, app.cache);
    injectDependency(instance, app.preferences);
    injectUser(instance, app.user);
    injectAppStates(instance, app.appStates);
  }
}
