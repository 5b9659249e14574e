/*
 * Callbacks that deliver a checked host, a validated URL, a loaded or updated Server, a
 * ModelWithPort list and a light-mode flag.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.mvp.model.Server;

import java.util.List;

public interface ServerView extends BaseView {

    void onServerHostChecked(String host);

    void onServerLoaded(Server server);

    void onServerAddressValidated(String url);

    void onPortsLoaded(List<ModelWithPort> modelWithPorts);

    void onServerUpdated(Server server);

    void onServerStatusChanged(boolean lightModeEnabled);

}
