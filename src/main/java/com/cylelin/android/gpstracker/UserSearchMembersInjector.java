package com.cylelin.android.gpstracker;

import c.d.c.q_2;

import com.cylelin.android.gpstracker.report.presenter.Analytics;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import e.b_2;

/**
 * Static setters that assign dependencies to UserSearchActivity fields.
 */
public final class UserSearchMembersInjector implements b_2<UserSearchActivity> {
  public static void injectDependency(UserSearchActivity instance, q_2 gson) {
    instance.gson = gson;
  }

  public static void injectDependency(UserSearchActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Assigns the user as given.
   */
  public static void injectUser(UserSearchActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(UserSearchActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
