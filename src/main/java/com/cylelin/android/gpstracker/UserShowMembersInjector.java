package com.cylelin.android.gpstracker;

import c.d.c.q_2;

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

import e.b_2;

/**
 * Static setters that assign each dependency to a UserShowActivity field.
 */
public final class UserShowMembersInjector implements b_2<UserShowActivity> {
  /**
   * Overloads are picked by parameter type, so each type maps to one field.
   */
  public static void injectDependency(UserShowActivity instance, q_2 gson) {
    instance.gson = gson;
  }

  public static void injectDependency(UserShowActivity instance, DriverListPresenter driverListPresenter) {
    instance.driverListPresenter = driverListPresenter;
  }

  public static void injectDependency(UserShowActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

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

  /**
   * Stores the given user with no null check.
   */
  public static void injectUser(UserShowActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(UserShowActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
