/*
 * Dagger members injector for UserSearchActivity that copies the Gson instance, analytics, current
 * user and app states from GpsTrackerApp into the activity, using static setters overloaded by
 * parameter type.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.report.presenter.Analytics;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class UserSearchMembersInjector implements MembersInjector<UserSearchActivity> {
  public static void injectDependency(UserSearchActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDependency(UserSearchActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUser(UserSearchActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(UserSearchActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }

  /**
   * Takes each dependency from the app's graph and hands it to the setters above.
   */
  @Override
  public void injectMembers(UserSearchActivity instance) {
    // The application must be GpsTrackerApp; for any other class the cast throws
    // ClassCastException before any field is set.
    GpsTrackerApp app = (GpsTrackerApp) instance.getApplication();
    injectDependency(instance, app.gson);
    injectDependency(instance, app.analytics);
    injectUser(instance, app.user);
    injectAppStates(instance, app.appStates);
  }
}
