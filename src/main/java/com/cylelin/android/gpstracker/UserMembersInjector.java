/*
 * Dagger members injector for UserActivity, the activity with the most dependencies among these
 * injectors. injectMembers reads sixteen objects from the GpsTrackerApp (presenters, helpers such
 * as the validator, mapper, formatter and network client, the router, cache, preferences and
 * session, plus the current user and app states) and assigns each to its field. Overloaded static
 * setters chosen by parameter type do the assignments. Adding a dependency therefore takes a
 * setter here, a field on the activity and a call in injectMembers.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.report.presenter.Analytics;
import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.Formatter;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Mapper;
import com.cylelin.android.gpstracker.report.presenter.NetworkClient;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.report.presenter.UserPresenter;
import com.cylelin.android.gpstracker.report.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.report.presenter.Session;
import com.cylelin.android.gpstracker.report.presenter.Validator;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class UserMembersInjector implements MembersInjector<UserActivity> {
  public static void injectDependency(UserActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDependency(UserActivity instance, ReportPresenter reportPresenter) {
    instance.reportPresenter = reportPresenter;
  }

  public static void injectDependency(UserActivity instance, DriverListPresenter driverListPresenter) {
    instance.driverListPresenter = driverListPresenter;
  }

  public static void injectDependency(UserActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The value goes into userPresenter, the field UserDeleteAction later uses to delete the
   * selected user.
   */
  public static void injectDependency(UserActivity instance, UserPresenter presenter) {
    instance.userPresenter = presenter;
  }

  public static void injectDependency(UserActivity instance, Validator validator) {
    instance.validator = validator;
  }

  public static void injectDependency(UserActivity instance, Mapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectDependency(UserActivity instance, NetworkClient networkClient) {
    instance.networkClient = networkClient;
  }

  public static void injectDependency(UserActivity instance, Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectDependency(UserActivity instance, Formatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectDependency(UserActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectDependency(UserActivity instance, Cache cache) {
    instance.cache = cache;
  }

  public static void injectDependency(UserActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDependency(UserActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectUser(UserActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(UserActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }

  /**
   * Takes each dependency from the app's graph and hands it to the setters above.
   */
  @Override
  public void injectMembers(UserActivity instance) {
    // Requires GpsTrackerApp as the application class; otherwise ClassCastException is thrown
    // before any field is assigned.
    GpsTrackerApp app = (GpsTrackerApp) instance.getApplication();
    injectDependency(instance, app.gson);
    // reportPresenter(), driverListPresenter() and userPresenter() are method calls on the app,
    // while the other arguments are plain fields shared with it.
    injectDependency(instance, app.reportPresenter());
    injectDependency(instance, app.driverListPresenter());
    injectDependency(instance, app.analytics);
    // No cast is needed because this class declares a UserPresenter overload, whereas the
    // device-show and user-show injectors cast to Presenter.
    injectDependency(instance, app.userPresenter());
    injectDependency(instance, app.validator);
    injectDependency(instance, app.mapper);
    injectDependency(instance, app.networkClient);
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
