/*
 * Sets up storage, the JSON mapper and the HTTP API when the process starts, and keeps them with
 * the stored user and app states for the screens' members injectors. The plain helpers are created
 * once with the application and shared. Each presenter factory instead returns a new presenter
 * over a new request object wrapping the one api, so screens never share a presenter's view or
 * filters. onCreate must finish before any factory runs, because api is null until then.
 */
package com.cylelin.android.gpstracker;

import android.app.Application;

import com.google.gson.Gson;
import com.millitrack.thirdeye.gpstracker.R;
import com.orhanobut.hawk.Hawk;
import com.cylelin.android.gpstracker.api.ApiRepositoryImpl;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.report.presenter.Analytics;
import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.DriverRepository;
import com.cylelin.android.gpstracker.report.presenter.Formatter;
import com.cylelin.android.gpstracker.report.presenter.FuelCalculator;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Mapper;
import com.cylelin.android.gpstracker.report.presenter.NetworkClient;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.report.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.report.presenter.Session;
import com.cylelin.android.gpstracker.report.presenter.UserPresenter;
import com.cylelin.android.gpstracker.report.presenter.Validator;
import com.cylelin.android.gpstracker.requests.DeviceRequest;
import com.cylelin.android.gpstracker.requests.DriverRequest;
import com.cylelin.android.gpstracker.requests.ReportRequest;
import com.cylelin.android.gpstracker.requests.ServerRequest;
import com.cylelin.android.gpstracker.requests.UserRequest;
import com.cylelin.android.gpstracker.utils.PreferenceStore;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's object graph once at start; the members injectors take their objects from it.
 * Presenters keep a view and filters, so each injection gets new ones over the shared requests' api.
 */
public class GpsTrackerApp extends Application {
    /**
     * The server's base URL; this system property, when set, replaces the server_url setting.
     */
    public static final String SERVER_URL_PROPERTY = "gpstracker.serverUrl";

    /**
     * Retrofit accepts it as a base URL only if it ends in a slash, and report export links append
     * reports/ to it directly.
     */
    String serverUrl;
    Gson gson;
    ApiService api;
    User user;
    AppStates appStates;
    final Analytics analytics = new Analytics();
    final Cache cache = new Cache();
    final Formatter formatter = new Formatter();
    final Interactor interactor = new Interactor();
    final Mapper mapper = new Mapper();
    final NetworkClient networkClient = new NetworkClient();
    final Preferences preferences = new Preferences();
    final Router router = new Router();
    final Session session = new Session();
    final Validator validator = new Validator();

    @Override
    public void onCreate() {
        super.onCreate();
        // Hawk is set up first, before PreferenceStore loads anything below.
        Hawk.init(this).build();
        // The system property wins when it is set; otherwise the server_url string resource is
        // used.
        serverUrl = System.getProperty(SERVER_URL_PROPERTY, getString(R.string.server_url));
        gson = PreferenceStore.createGson();
        // The same gson decodes responses and is handed to the screens, so both read JSON the same
        // way.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        api = new ApiRepositoryImpl(retrofit);
        // Read once here; these are the user and states the injectors hand out.
        user = PreferenceStore.loadUser();
        appStates = PreferenceStore.loadAppStates();
    }

    /**
     * Each call gives a fresh presenter, and a screen keeps the one it got.
     */
    ReportPresenter reportPresenter() {
        return new ReportPresenter(new ReportRequest(api));
    }

    DevicePresenter devicePresenter() {
        return new DevicePresenter(new DeviceRequest(api));
    }

    DriverListPresenter driverListPresenter() {
        return new DriverListPresenter(new DriverRequest(api));
    }

    DriverRepository driverRepository() {
        return new DriverRepository(new DriverRequest(api));
    }

    FuelCalculator fuelCalculator() {
        return new FuelCalculator(new ServerRequest(api));
    }

    UserPresenter userPresenter() {
        return new UserPresenter(new UserRequest(api));
    }
}
