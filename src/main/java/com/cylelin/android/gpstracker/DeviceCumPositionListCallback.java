package com.cylelin.android.gpstracker;

import c.d.c.b.a_2;

import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.List;

/**
 * Type marker holding a generic list type so the element type survives erasure.
 */
class DeviceCumPositionListCallback extends a_2<List<DeviceCumPosition>> {
    final DeviceStateWiseCollectionActivity activity;

    /**
     * The activity reference is kept but not used here.
     */
    DeviceCumPositionListCallback(DeviceStateWiseCollectionActivity activity) {
        this.activity = activity;
    }

}
