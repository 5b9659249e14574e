/*
 * Gson type token capturing ArrayList<Device>; subclassing TypeToken keeps the generic argument
 * available at runtime for parsing JSON into device lists.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.reflect.TypeToken;

import com.cylelin.android.gpstracker.mvp.model.Device;

import java.util.ArrayList;

class DeviceListCallback extends TypeToken<ArrayList<Device>> {
    final DeviceStateWiseCollectionActivity activity;

    DeviceListCallback(DeviceStateWiseCollectionActivity activity) {
        this.activity = activity;
    }

}
