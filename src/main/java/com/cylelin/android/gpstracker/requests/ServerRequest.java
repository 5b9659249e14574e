package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReading;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReadingAttributeValue;
import com.cylelin.android.gpstracker.mvp.model.FcmSwitchData;
import com.cylelin.android.gpstracker.mvp.model.LogoutData;
import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import g.c.l_2;
import q.E;

/**
 * Wraps server-wide endpoints; only fetchServer reads the stored server.
 */
public class ServerRequest {
    private final ApiService api;
    private Server server;

    public ServerRequest(ApiService api) {
        this.api = api;
    }

    public void setServer(Server server) {
        this.server = server;
    }

    /**
     * Sends the server given to setServer, which may be null if none was set.
     */
    public l_2<Server> fetchServer() {
        return api.fetchServer(server);
    }

    /**
     * Needs no stored server, unlike fetchServer.
     */
    public l_2<Server> getServer() {
        return api.getServer();
    }

    public l_2<String> getServerValue(long serverId) {
        return api.getServerValue(serverId);
    }

    public l_2<E<Void>> setFcmSwitch(FcmSwitchData data) {
        return api.setFcmSwitch(data);
    }

    public l_2<E<Void>> logout(LogoutData data) {
        return api.logout(data);
    }

    /**
     * The path, readable flag and readings are passed through unchanged.
     */
    public l_2<DeviceFuelReadingAttributeValue> saveFuelReadingValue(String path, boolean isCodeReadable, List<DeviceFuelReading> readings) {
        return api.saveFuelReadingValue(path, isCodeReadable, readings);
    }

    public l_2<List<ModelWithPort>> getModelsWithPort() {
        return api.getModelsWithPort();
    }
}
