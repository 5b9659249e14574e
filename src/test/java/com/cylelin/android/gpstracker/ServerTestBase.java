package com.cylelin.android.gpstracker;

import java.lang.reflect.Proxy;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trackingserver.TrackingServer;

/**
 * Starts the stand-in tracking server for a test class and points the app's graph at it; the app's
 * io and main-thread schedulers run in place, so a presenter's answer has reached its view on return.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * One server serves every test of the class; each test seeds the data it needs.
     */
    protected static TrackingServer server;

    @BeforeClass
    public static void startServer() {
        server = new TrackingServer(0);
        server.start();
        // This is set in @BeforeClass, before any test builds an activity, so the app's graph
        // picks up this URL.
        System.setProperty(GpsTrackerApp.SERVER_URL_PROPERTY, server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A view of the given type that only lists the names of the callbacks it gets. */
    protected static <V> V recording(Class<V> type, List<String> calls) {
        // Every call answers null, so only void or object-returning view methods can be recorded;
        // a primitive return type would throw on unboxing.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (view, method, args) -> {
            calls.add(method.getName());
            return null;
        }));
    }

    @Before
    public void runSchedulersInPlace() {
        // Trampoline runs each task on the calling thread, so results are in place when a click
        // returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }
}
