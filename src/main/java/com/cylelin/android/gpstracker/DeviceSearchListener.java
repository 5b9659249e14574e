/*
 * Search-box listener that narrows the device list on every keystroke and again on submit by
 * passing the query text to the activity's adapter filter.
 */
package com.cylelin.android.gpstracker;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.cylelin.android.gpstracker.utils.NullChecks;

class DeviceSearchListener implements MaterialSearchView.OnQueryTextListener {
    final DeviceStateWiseCollectionActivity activity;

    DeviceSearchListener(DeviceStateWiseCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // While the activity's adapter is null the query is dropped rather than throwing.
        if (NullChecks.isNotNull(activity.adapter)) {
            activity.adapter.filter(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (NullChecks.isNotNull(activity.adapter)) {
            activity.adapter.filter(query);
        }
        return true;
    }

}
