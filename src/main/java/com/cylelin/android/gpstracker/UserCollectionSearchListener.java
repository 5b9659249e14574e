/*
 * Search-box listener that re-filters the user list held by the activity's adapter on every text
 * change and again on submit, using the raw query.
 */
package com.cylelin.android.gpstracker;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.cylelin.android.gpstracker.utils.NullChecks;

class UserCollectionSearchListener implements MaterialSearchView.OnQueryTextListener {
    final UserCollectionActivity activity;

    UserCollectionSearchListener(UserCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Does nothing while the adapter is null, and this listener does not replay such queries
        // once the adapter exists.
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
