/*
 * Gson type token whose subclassing keeps List<DeviceCumPosition> available at runtime, so Gson
 * can parse JSON into that typed list instead of raw maps.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.reflect.TypeToken;

import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.List;

class DeviceCumPositionListCallback extends TypeToken<List<DeviceCumPosition>> {
    final DeviceStateWiseCollectionActivity activity;

    DeviceCumPositionListCallback(DeviceStateWiseCollectionActivity activity) {
        this.activity = activity;
    }

}
