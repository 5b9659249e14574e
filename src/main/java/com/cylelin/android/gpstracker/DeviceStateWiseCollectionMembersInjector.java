package com.cylelin.android.gpstracker;

import c.d.c.q_2;

import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.report.presenter.Session;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import e.b_2;

/**
 * Static setters that assign dependencies to DeviceStateWiseCollectionActivity fields, one per
 * type.
 */
public final class DeviceStateWiseCollectionMembersInjector implements b_2<DeviceStateWiseCollectionActivity> {
  public static void injectDependency(DeviceStateWiseCollectionActivity instance, q_2 gson) {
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

  /**
   * Stores the given user, null included.
   */
  public static void injectUser(DeviceStateWiseCollectionActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(DeviceStateWiseCollectionActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
