package com.cylelin.android.gpstracker;

import c.d.c.b.a_2;

import java.util.ArrayList;

/**
 * Type marker carrying the generic type for a list of ids.
 */
class IdListCallback extends a_2<ArrayList<Long>> {
    final DeviceStateWiseCollectionActivity activity;

    IdListCallback(DeviceStateWiseCollectionActivity activity) {
        this.activity = activity;
    }

}
