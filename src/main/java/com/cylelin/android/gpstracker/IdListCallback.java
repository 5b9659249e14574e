/*
 * Gson type token for ArrayList<Long>, so JSON arrays of ids parse into a typed list of Long.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IdListCallback extends TypeToken<ArrayList<Long>> {
    final DeviceStateWiseCollectionActivity activity;

    IdListCallback(DeviceStateWiseCollectionActivity activity) {
        this.activity = activity;
    }

}
