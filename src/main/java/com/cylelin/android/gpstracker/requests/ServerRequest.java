/*
 * Forwards server-level calls to ApiService and returns their Observables. Only fetchServer uses
 * the Server from setServer, sending it through saveServer; the other methods take arguments or
 * none and leave that field unused.
 */
package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReading;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReadingAttributeValue;
import com.cylelin.android.gpstracker.mvp.model.FcmSwitchData;
import com.cylelin.android.gpstracker.mvp.model.LogoutData;
import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Response;

public class ServerRequest {
    private final ApiService api;
    private Server server;

    public ServerRequest(ApiService api) {
        this.api = api;
    }

    public void setServer(Server server) {
        this.server = server;
    }

    public Observable<Server> fetchServer() {
        return api.saveServer(server);
    }

    public Observable<Server> getServer() {
        return api.getServer();
    }

    /**
     * Asks the service for a String by the given id; nothing here converts or caches the value.
     */
    public Observable<String> getServerValue(long serverId) {
        return api.getStringById(serverId);
    }

    public Observable<Response<Void>> setFcmSwitch(FcmSwitchData data) {
        return api.switchFcm(data);
    }

    public Observable<Response<Void>> logout(LogoutData data) {
        return api.logout(data);
    }

    /**
     * Path and isCodeReadable go to the service unchanged along with the reading list; the result
     * is the attribute value the service returns.
     */
    public Observable<DeviceFuelReadingAttributeValue> saveFuelReadingValue(String path, boolean isCodeReadable, List<DeviceFuelReading> readings) {
        return api.saveFuelReadings(path, isCodeReadable, readings);
    }

    public Observable<List<ModelWithPort>> getModelsWithPort() {
        return api.getModelsWithPort();
    }
}
