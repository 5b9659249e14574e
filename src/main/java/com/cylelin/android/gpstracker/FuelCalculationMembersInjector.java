package com.cylelin.android.gpstracker;

import c.d.c.q_2;

import com.cylelin.android.gpstracker.report.presenter.FuelCalculator;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import e.b_2;

/**
 * Static setters that assign dependencies to FuelCalculationActivity fields.
 */
public final class FuelCalculationMembersInjector implements b_2<FuelCalculationActivity> {
  public static void injectDependency(FuelCalculationActivity instance, q_2 gson) {
    instance.gson = gson;
  }

  public static void injectDependency(FuelCalculationActivity instance,
      FuelCalculator fuelCalculator) {
    instance.fuelCalculator = fuelCalculator;
  }

  /**
   * Stores the given user unchanged.
   */
  public static void injectUser(FuelCalculationActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAppStates(FuelCalculationActivity instance, AppStates appStates) {
    instance.appStates = appStates;
  }
}
