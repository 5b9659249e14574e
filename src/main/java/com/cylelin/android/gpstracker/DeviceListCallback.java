package com.cylelin.android.gpstracker;

import c.d.c.b.a_2;

import com.cylelin.android.gpstracker.mvp.model.Device;

import java.util.ArrayList;

/**
 * Type marker for a device list, keeping the generic element type at runtime.
 */
class DeviceListCallback extends a_2<ArrayList<Device>> {
    final DeviceStateWiseCollectionActivity activity;

    DeviceListCallback(DeviceStateWiseCollectionActivity activity) {
        this.activity = activity;
    }

}
