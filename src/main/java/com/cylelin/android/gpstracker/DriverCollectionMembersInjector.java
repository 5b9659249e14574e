package com.cylelin.android.gpstracker;

import c.d.c.q_2;

import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.DriverRepository;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import e.b_2;

/**
 * Static setters that assign dependencies to DriverCollectionActivity fields.
 */
public final class DriverCollectionMembersInjector implements b_2<DriverCollectionActivity> {
  public static void injectDependency(DriverCollectionActivity instance, q_2 gson) {
    instance.gson = gson;
  }

  public static void injectDependency(DriverCollectionActivity instance,
      DriverListPresenter driverListPresenter) {
    instance.driverListPresenter = driverListPresenter;
  }

  public static void injectDependency(DriverCollectionActivity instance, DriverRepository driverRepository) {
    instance.driverRepository = driverRepository;
  }

  /**
   * Stores the given user unchanged.
   */
  public static void injectUser(DriverCollectionActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(DriverCollectionActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
