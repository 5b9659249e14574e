/*
 * Callbacks that deliver lists of Group after they are loaded or updated.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Group;

import java.util.List;

public interface GroupView extends BaseView {

    void onGroupsLoaded(List<Group> groups);

    void onGroupsUpdated(List<Group> groups);

}
