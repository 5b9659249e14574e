/*
 * Dagger members injector for DeviceStateWiseCollectionActivity: injectMembers takes the
 * GpsTrackerApp instance from the activity and copies nine objects into the activity's fields.
 * Each dependency goes through an injectDependency overload picked at compile time by the
 * argument's declared type, plus injectUser and injectAppStates for the current user and app
 * states. Nothing is checked for null, so a missing service on the app leaves the matching field
 * null.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.report.presenter.Session;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class DeviceStateWiseCollectionMembersInjector implements MembersInjector<DeviceStateWiseCollectionActivity> {
  public static void injectDependency(DeviceStateWiseCollectionActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDependency(DeviceStateWiseCollectionActivity instance,
      DevicePresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectDependency(DeviceStateWiseCollectionActivity instance, Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectDependency(DeviceStateWiseCollectionActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectDependency(DeviceStateWiseCollectionActivity instance, Cache cache) {
    instance.cache = cache;
  }

  public static void injectDependency(DeviceStateWiseCollectionActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDependency(DeviceStateWiseCollectionActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectUser(DeviceStateWiseCollectionActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(DeviceStateWiseCollectionActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }

  /**
   * Takes each dependency from the app's graph and hands it to the setters above.
   */
  @Override
  public void injectMembers(DeviceStateWiseCollectionActivity instance) {
    // Requires the activity's application to be a GpsTrackerApp; any other Application class makes
    // this cast throw.
    GpsTrackerApp app = (GpsTrackerApp) instance.getApplication();
    injectDependency(instance, app.gson);
    // devicePresenter() is a call, not a field read, so the app decides which instance this
    // activity gets.
    injectDependency(instance, app.devicePresenter());
    injectDependency(instance, app.interactor);
    injectDependency(instance, app.router);
    injectDependency(instance, app.cache);
    injectDependency(instance, app.preferences);
    // Session is set here, unlike in DeviceShowMembersInjector, whose injectMembers passes no
    // session.
    injectDependency(instance, app.session);
    injectUser(instance, app.user);
    injectAppStates(instance, app.appStates);
  }
}
