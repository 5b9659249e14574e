/*
 * Dagger members injector for UserCollectionActivity: takes the Gson instance, analytics, current
 * user and app states from GpsTrackerApp and sets each on the activity through a static setter
 * overloaded by parameter type.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.Gson;

import com.cylelin.android.gpstracker.report.presenter.Analytics;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import dagger.MembersInjector;

public final class UserCollectionMembersInjector implements MembersInjector<UserCollectionActivity> {
  public static void injectDependency(UserCollectionActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDependency(UserCollectionActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUser(UserCollectionActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(UserCollectionActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }

  /**
   * Takes each dependency from the app's graph and hands it to the setters above.
   */
  @Override
  public void injectMembers(UserCollectionActivity instance) {
    // The cast ties this injector to GpsTrackerApp; under another Application class it throws
    // ClassCastException before any field is set.
    GpsTrackerApp app = (GpsTrackerApp) instance.getApplication();
    injectDependency(instance, app.gson);
    injectDependency(instance, app.analytics);
    injectUser(instance, app.user);
    injectAppStates(instance, app.appStates);
  }
}
