/*
 * Callbacks that deliver lists of Command to an implementer after they are loaded, added, updated
 * or deleted.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Command;

import java.util.List;

public interface CommandView extends BaseView {

    void onCommandsLoaded(List<Command> commands);

    void onCommandsAdded(List<Command> commands);

    void onCommandsUpdated(List<Command> commands);

    void onCommandsDeleted(List<Command> commands);

}
