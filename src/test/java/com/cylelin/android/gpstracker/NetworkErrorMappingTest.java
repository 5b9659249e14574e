/*
 * Checks how BaseNetworkObserver, NetworkErrorObserver and PositionObserver turn failed
 * ApiRepositoryImpl calls into calls on a BaseView. The seeded server behind the app's api
 * supplies the 4xx bodies. A local HttpServer answers with the status, body and delay that
 * fixedApi writes into static fields before each call. shown subscribes an observer and returns
 * what the view recorded, so each assertion compares the ordered calls, for example
 * "unauthorized", then "hide", then the error text.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;

import com.cylelin.android.gpstracker.api.ApiRepositoryImpl;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.network.NetworkErrorObserver;
import com.cylelin.android.gpstracker.network.PositionObserver;
import com.cylelin.android.gpstracker.utils.PreferenceStore;
import com.cylelin.android.gpstracker.view.BaseView;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * How the network observers turn failed ApiRepositoryImpl calls into what the view is told. The
 * stand-in gives the 4xx bodies; a fixed-answer server gives 401, 5xx and a slow answer.
 */
public class NetworkErrorMappingTest extends ServerTestBase {
    /**
     * Shared between the test thread and the handler threads; each request reads the values set by
     * the most recent fixedApi call.
     */
    private static HttpServer fixed;
    private static int status;
    private static String body;
    private static long delay;

    /** A BaseView that writes down what it is told. */
    static class RecordingView implements BaseView {
        /**
         * Errors are recorded as "title: message", while showMessage keeps only the message.
         */
        final List<String> calls = new ArrayList<>();

        public void showLoading() { calls.add("loading"); }
        public void hideLoading() { calls.add("hide"); }
        public void showError(String title, String message) { calls.add(title + ": " + message); }
        public void showMessage(String title, String message) { calls.add(message); }
        public void onUnauthorized() { calls.add("unauthorized"); }
    }

    @BeforeClass
    public static void startFixed() throws Exception {
        // Port 0 lets the system choose a free port, which fixedApi reads back with
        // getAddress().getPort().
        fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.setExecutor(Executors.newCachedThreadPool());
        fixed.createContext("/", exchange -> {
            try {
                // Sleeping for delay lets a test outlast the client's 1.5-second read timeout. If
                // the thread is interrupted, the exchange ends without a reply.
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                return;
            }
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            // For HttpServer, a length of -1 means no body is sent, which an empty body needs.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) exchange.getResponseBody().write(out);
            exchange.close();
        });
        fixed.start();
    }

    @AfterClass
    public static void stopFixed() {
        fixed.stop(0);
    }

    /** The app's service over a Retrofit built as GpsTrackerApp builds it, with a short read timeout. */
    private static ApiService api(int port) {
        // The read timeout of 1500 ms is shorter than the 3000 ms delay used in the timeout case.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(1500, TimeUnit.MILLISECONDS).build();
        return new ApiRepositoryImpl(new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/api/").client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(PreferenceStore.createGson())).build());
    }

    private static ApiService fixedApi(int code, String text, long wait) {
        status = code;
        body = text;
        delay = wait;
        return api(fixed.getAddress().getPort());
    }

    /**
     * RxJava2CallAdapterFactory.create() runs the call on the subscribing thread, so the list is
     * complete when subscribe returns. A success adds "ok", so an unexpected success would show in
     * the list.
     */
    private static <T> List<String> shown(Observable<T> call, boolean errorObserver) {
        RecordingView view = new RecordingView();
        call.subscribe(errorObserver ? new NetworkErrorObserver<T>(view) {
            protected void handleSuccess(T element) { view.calls.add("ok"); }
        } : new BaseNetworkObserver<T>(view) {
            protected void handleSuccess(T element) { view.calls.add("ok"); }
        });
        return view.calls;
    }

    @Test
    public void unauthorizedWithAndWithoutBody() {
        // On a 401, the view is told "unauthorized" and then "hide". A non-empty body becomes the
        // message; an empty body falls back to the permission text.
        assertEquals(List.of("unauthorized", "hide", "Error: Session expired"),
                shown(fixedApi(401, "Session expired", 0).getServer(), false));
        assertEquals(List.of("unauthorized", "hide", "Error: You don't have permission to access this resource"),
                shown(fixedApi(401, "", 0).getServer(), false));
    }

    @Test
    public void clientErrorBodyCutAndKeyTranslated() {
        // Adding a second device with uniqueId 111 makes the server reject it. The observer cuts
        // the body down to the duplicate-entry text and names the key 'IMEI'.
        server.seed("{\"devices\":[{\"id\":1,\"name\":\"Truck\",\"uniqueId\":\"111\"}]}");
        Device device = new Device();
        device.setUniqueId("111");
        ApiService api = ((GpsTrackerApp) RuntimeEnvironment.getApplication()).api;
        assertEquals(List.of("hide", "Error: Duplicate entry '111' for key 'IMEI'"), shown(api.addDevice(device), false));
    }

    @Test
    public void serverErrorTimeoutAndNoNetwork() throws Exception {
        // A 503 shows the generic server message and ignores the body "down". A 200 that arrives
        // after 3000 ms trips the 1500 ms timeout.
        assertEquals(List.of("hide", "Error: Something wrong happened in the server"),
                shown(fixedApi(503, "down", 0).getServer(), false));
        assertEquals(List.of("hide", "Timeout: It's taking too time to get the response"),
                shown(fixedApi(200, "{}", 3000).getServer(), false));
        // Binding port 0 and closing the socket at once leaves a port with no listener, so the
        // call fails to connect and is reported as a network error.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        assertEquals(List.of("hide", "Network error: Unable to make Network call"),
                shown(api(socket.getLocalPort()).getServer(), false));
    }

    @Test
    public void networkErrorObserverHidesClientBodyAndKeepsSession() {
        server.seed("{\"devices\":[]}");
        ApiService api = ((GpsTrackerApp) RuntimeEnvironment.getApplication()).api;
        // With NetworkErrorObserver, a 4xx for the missing device 5 shows a generic message
        // instead of the body. A 401 shows its body but never calls onUnauthorized.
        assertEquals(List.of("hide", "Error: Something wrong happened during call"),
                shown(api.getDeviceById(5, true), true));
        assertEquals(List.of("hide", "Error: Session expired"), shown(fixedApi(401, "Session expired", 0).getServer(), true));
    }

    @Test
    public void positionObserverReportsOnlyUnauthorized() {
        for (int code : new int[]{401, 500}) {
            RecordingView view = new RecordingView();
            // PositionObserver reports nothing beyond hideLoading except on 401, where
            // "unauthorized" comes first. A 500 yields only "hide".
            fixedApi(code, "", 0).getPosition(1, 0).subscribe(new PositionObserver(view, null) {
                protected void onPositionReceived(Position position) { view.calls.add("ok"); }
            });
            assertEquals(code == 401 ? List.of("unauthorized", "hide") : List.of("hide"), view.calls);
        }
    }
}
