/*
 * Dagger members injector for UserShowActivity: injectMembers reads fourteen dependencies from
 * GpsTrackerApp (Gson, the driver list presenter, analytics, the user presenter typed as
 * Presenter, validator, mapper, interactor, formatter, router, cache, preferences, session, the
 * current user and app states) and assigns each through a static setter. The setters share the
 * name injectDependency and differ only in parameter type, so the argument's compile-time type
 * decides which field is written.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.report.presenter.Analytics;
import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.Formatter;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Mapper;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.report.presenter.Presenter;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.report.presenter.Session;
import com.cylelin.android.gpstracker.report.presenter.Validator;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class UserShowMembersInjector implements MembersInjector<UserShowActivity> {
  public static void injectDependency(UserShowActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDependency(UserShowActivity instance, DriverListPresenter driverListPresenter) {
    instance.driverListPresenter = driverListPresenter;
  }

  public static void injectDependency(UserShowActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores into the generic presenter field; this class has no UserPresenter setter, so callers
   * pass a Presenter.
   */
  public static void injectDependency(UserShowActivity instance, Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDependency(UserShowActivity instance, Validator validator) {
    instance.validator = validator;
  }

  public static void injectDependency(UserShowActivity instance, Mapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectDependency(UserShowActivity instance, Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectDependency(UserShowActivity instance, Formatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectDependency(UserShowActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectDependency(UserShowActivity instance, Cache cache) {
    instance.cache = cache;
  }

  public static void injectDependency(UserShowActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDependency(UserShowActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectUser(UserShowActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(UserShowActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }

  /**
   * Takes each dependency from the app's graph and hands it to the setters above.
   */
  @Override
  public void injectMembers(UserShowActivity instance) {
    // Only a GpsTrackerApp application works here; any other class makes the cast throw
    // ClassCastException before the first assignment.
    GpsTrackerApp app = (GpsTrackerApp) instance.getApplication();
    injectDependency(instance, app.gson);
    // driverListPresenter() and userPresenter() are obtained by method calls on the app, so
    // whether this activity shares those instances with other screens depends on those methods.
    injectDependency(instance, app.driverListPresenter());
    injectDependency(instance, app.analytics);
    // The explicit cast makes the call bind to the Presenter overload and write the presenter
    // field; the value is the same object userPresenter() returns.
    injectDependency(instance, (Presenter) app.userPresenter());
    injectDependency(instance, app.validator);
    injectDependency(instance, app.mapper);
    injectDependency(instance, app.interactor);
    injectDependency(instance, app.formatter);
    injectDependency(instance, app.router);
    injectDependency(instance, app.cache);
    injectDependency(instance, app.preferences);
    injectDependency(instance, app.session);
    injectUser(instance, app.user);
    injectAppStates(instance, app.appStates);
  }
}
