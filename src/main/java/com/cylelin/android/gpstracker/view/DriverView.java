/*
 * Callbacks that deliver lists of Driver after a load, add, update or delete. A created driver
 * arrives alone as one Driver.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Driver;

import java.util.List;

public interface DriverView extends BaseView {

    void onDriversLoaded(List<Driver> drivers);

    void onDriversAdded(List<Driver> drivers);

    void onDriversUpdated(List<Driver> drivers);

    void onDriversDeleted(List<Driver> drivers);

    void onDriverCreated(Driver driver);

}
