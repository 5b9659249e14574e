/*
 * Calls request classes and ApiService methods directly against the seeded server, with no screen
 * involved. Each Observable is blocked on with blockingFirst, and both the returned objects and
 * the server's stored JSON are checked. setUp takes the app's ApiService and Gson, so the requests
 * and the parsing match what the app uses. Each request keeps its parameters as state set through
 * setters, so the setters run before the call they shape, and they stay set for later calls on the
 * same object.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.FcmSwitchData;
import com.cylelin.android.gpstracker.mvp.model.FcmTokenData;
import com.cylelin.android.gpstracker.mvp.model.FcmTokenUpdateData;
import com.cylelin.android.gpstracker.mvp.model.LogoutData;
import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.PointsRequest;
import com.cylelin.android.gpstracker.mvp.model.PointsTransaction;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.requests.FcmTokenRequest;
import com.cylelin.android.gpstracker.requests.NotificationRequest;
import com.cylelin.android.gpstracker.requests.PointsTransactionRequest;
import com.cylelin.android.gpstracker.requests.PositionRequest;
import com.cylelin.android.gpstracker.requests.ServerRequest;
import com.cylelin.android.gpstracker.requests.UserRequest;
import com.cylelin.android.gpstracker.utils.FcmTokenHelper;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The requests no screen reaches yet, through the app's service to the stand-in server. */
public class RequestsTest extends ServerTestBase {
    private ApiService api;
    private Gson gson;

    @Before
    public void setUp() {
        GpsTrackerApp app = (GpsTrackerApp) RuntimeEnvironment.getApplication();
        api = app.api;
        gson = app.gson;
    }

    /**
     * Builds a whole-hour instant in UTC in the code's fixed year, so range bounds compare
     * directly with the seeded "Z" times.
     */
    private static DateTime utc(int month, int day, int hour) {
        return new DateTime(2024, month, day, hour, 0, DateTimeZone.UTC);
    }

    @Test
    public void fcmTokenSentAfterSyncKeepsOldTokensChoice() {
        // The user's fcmDetails attribute is itself a JSON string holding one token, "old", with
        // disabled true. The escaping is doubled because that string sits inside JSON inside a
        // Java literal.
        String json = "{\"id\":10,\"name\":\"ann\",\"attributes\":{\"fcmDetails\":"
                + "\"{\\\"data\\\":[{\\\"token\\\":\\\"old\\\",\\\"disabled\\\":true}]}\"}}";
        server.seed("{\"users\":[" + json + "]}");
        User user = gson.fromJson(json, User.class);
        FcmTokenData data = new FcmTokenData();
        data.setToken("new");
        // syncFcmToken returns true for this old-to-new swap. The registration then stores a
        // single token, "new", which keeps disabled = true from the entry it replaces.
        assertTrue(FcmTokenHelper.syncFcmToken(gson, user, "old", "new", data));
        FcmTokenUpdateData update = new FcmTokenUpdateData();
        update.setOldToken("old");
        update.setTokenData(data);
        FcmTokenRequest request = new FcmTokenRequest(api);
        request.setUser(user);
        request.setTokenData(update);
        List<FcmTokenData> tokens = request.registerFcmToken().blockingFirst().getFcmDetailsAttribute(gson).getData();
        assertEquals(1, tokens.size());
        assertEquals("new", tokens.get(0).getToken());
        assertTrue(tokens.get(0).getDisabled());
    }

    @Test
    public void notificationTypesAddUpdateDelete() {
        server.seed("{\"notificationTypes\":[{\"type\":\"alarm\"}],\"notifications\":[]}");
        NotificationRequest request = new NotificationRequest(api);
        // The seeded type comes back first. fetchNotification is the call that adds the
        // notification, and updateNotification saves always = true.
        assertEquals("alarm", request.loadNotificationTypes().blockingFirst().get(0).getType());
        Notification notification = new Notification();
        notification.setType("alarm");
        request.setNotification(notification);
        Notification added = request.fetchNotification().blockingFirst();
        added.setAlways(true);
        request.setNotification(added);
        assertTrue(request.updateNotification().blockingFirst().isAlways());
        // The delete answers 204 and leaves the stored notifications empty.
        assertEquals(204, request.deleteNotification().blockingFirst().code());
        assertEquals(0, server.get("notifications").getAsJsonArray().size());
    }

    @Test
    public void pointsTransactionsByFiltersAndRange() {
        // Four rows, where only id 1 is user 10, CREDIT, MAIDEN and dated in January. Row 2
        // differs by transaction type, row 3 by month and row 4 by user.
        String row = "{\"id\":%d,\"userId\":%d,\"transactionType\":\"%s\",\"transactionPurpose\":\"MAIDEN\",\"time\":\"%s\"}";
        server.seed("{\"pointsTransactions\":[" + String.format(row, 1, 10, "CREDIT", "2024-01-02T00:00:00Z") + ","
                + String.format(row, 2, 10, "DEBIT", "2024-01-02T00:00:00Z") + ","
                + String.format(row, 3, 10, "CREDIT", "2024-02-02T00:00:00Z") + ","
                + String.format(row, 4, 11, "CREDIT", "2024-01-02T00:00:00Z") + "]}");
        PointsTransactionRequest request = new PointsTransactionRequest(api);
        request.setUserId(10);
        // categories travel as transactionType, types as transactionPurpose
        request.setCategories(List.of("CREDIT"));
        request.setTypes(List.of("MAIDEN"));
        // The end bound is midnight at UTC+2, which is 22:00 UTC the day before. The matching row
        // is well inside the range either way.
        request.setDateRange(utc(1, 1, 0), new DateTime(2024, 1, 31, 0, 0, DateTimeZone.forOffsetHours(2)));
        List<PointsTransaction> found = request.loadPointsTransactions().blockingFirst();
        assertEquals(1, found.size());
        assertEquals(1, found.get(0).getId());
    }

    @Test
    public void positionsForDeviceAndRange() {
        server.seed("{\"positions\":[{\"id\":100,\"deviceId\":1,\"fixTime\":\"2024-01-01T10:00:00.000Z\"},"
                + "{\"id\":101,\"deviceId\":1,\"fixTime\":\"2024-01-01T12:00:00.000Z\"},"
                + "{\"id\":102,\"deviceId\":2,\"fixTime\":\"2024-01-01T10:00:00.000Z\"}]}");
        PositionRequest request = new PositionRequest(api);
        // The user id goes out as the deviceId query, the device ids as position ids (the service's names)
        request.setUserId(1);
        // The range 09:00–11:00 UTC keeps position 100 (10:00) and drops 101 (12:00). Position 102
        // belongs to device 2.
        request.setDateRange(utc(1, 1, 9), utc(1, 1, 11));
        List<Position> positions = request.loadPositions().blockingFirst();
        assertEquals(1, positions.size());
        assertEquals(100, positions.get(0).getId());
        // The user id and range stay set from before, and adding 102 as a position id makes the
        // load return position 102.
        request.setDeviceIds(List.of(102L));
        assertEquals(102, request.loadPositions().blockingFirst().get(0).getId());
    }

    @Test
    public void serverReadSaveAndSwitches() {
        // gson.toJson turns the tokens into a JSON string value, so the seed stores fcmDetails as
        // a string, as the app does.
        String tokens = "{\"data\":[{\"token\":\"a\",\"disabled\":false},{\"token\":\"b\",\"disabled\":false}]}";
        server.seed("{\"server\":{\"id\":1,\"map\":\"osm\",\"attributes\":{\"supportNumber\":\"555\"}},"
                + "\"users\":[{\"id\":10,\"attributes\":{\"fcmDetails\":" + gson.toJson(tokens) + "}}],"
                + "\"models\":[{\"model\":\"gt06\",\"port\":5023}]}");
        ServerRequest request = new ServerRequest(api);
        Server saved = request.getServer().blockingFirst();
        assertEquals("osm", saved.getMap());
        saved.setRegistration(true);
        // fetchServer saves the server set here, so registration = true appears in the stored
        // server object too.
        request.setServer(saved);
        assertTrue(request.fetchServer().blockingFirst().isRegistration());
        assertTrue(server.get("server").getAsJsonObject().get("registration").getAsBoolean());
        // getServerValue(10) answers with the server's supportNumber attribute, "555".
        assertEquals("555", request.getServerValue(10).blockingFirst());
        assertEquals(5023, request.getModelsWithPort().blockingFirst().get(0).getPort());
        FcmSwitchData fcmSwitch = new FcmSwitchData();
        fcmSwitch.setUserId(10);
        fcmSwitch.setToken("a");
        fcmSwitch.setDisabled(true);
        assertEquals(204, request.setFcmSwitch(fcmSwitch).blockingFirst().code());
        // replaceFirst changes only the first "false", which belongs to token "a"; token "b" must
        // stay enabled.
        assertEquals(tokens.replaceFirst("false", "true"), storedFcmDetails());
        LogoutData logout = new LogoutData();
        logout.setUserId(10);
        logout.setToken("a");
        assertEquals(204, request.logout(logout).blockingFirst().code());
        // The logout for token "a" removes that entry from the stored list and leaves only "b".
        assertEquals("{\"data\":[{\"token\":\"b\",\"disabled\":false}]}", storedFcmDetails());
    }

    private String storedFcmDetails() {
        // Reads fcmDetails of the first stored user as a raw string, for exact text comparison.
        return server.get("users").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("attributes").get("fcmDetails").getAsString();
    }

    @Test
    public void userCalls() {
        // Two users, with ann managed by boss, and one permission giving ann device 1 of the two
        // devices.
        server.seed("{\"users\":[{\"id\":10,\"name\":\"boss\"},{\"id\":11,\"name\":\"ann\",\"managerId\":10}],"
                + "\"devices\":[{\"id\":1},{\"id\":2}],\"permissions\":[{\"userId\":11,\"deviceId\":1}]}");
        UserRequest request = new UserRequest(api);
        User ann = gson.fromJson("{\"id\":11,\"name\":\"ann\"}", User.class);
        request.setUser(ann);
        // As the app routes them: fetchUserId counts devices, updateUser reads the manager,
        // loadUser saves the user and deleteUser adds one.
        assertEquals(1L, (long) request.fetchUserId().blockingFirst());
        // updateUser answers with ann's manager, so the name is "boss".
        assertEquals("boss", request.updateUser(ann).blockingFirst().getName());
        ann.setEmail("ann@x.com");
        // The email set on the held user object is saved by loadUser and comes back in its answer.
        assertEquals("ann@x.com", request.loadUser().blockingFirst().getEmail());
        ExpirationRequest expiration = new ExpirationRequest();
        expiration.setId(11);
        expiration.setExpirationTime(utc(3, 1, 0));
        // The times are compared in milliseconds, so a difference in zone alone cannot fail the
        // check.
        assertEquals(utc(3, 1, 0).getMillis(), request.setExpiration(expiration).blockingFirst().getExpirationTime().getMillis());
        ExpirationExtendRequest extension = new ExpirationExtendRequest();
        extension.setId(11);
        extension.setDays(10);
        DateTime extended = request.extendExpiration(extension).blockingFirst().getExpirationTime();
        // The extended time is only checked loosely against the clock: more than nine days past
        // now, which leaves a day's margin for 10 days.
        assertTrue(extended.isAfter(DateTime.now().plusDays(9)));
        PointsRequest points = new PointsRequest();
        points.setUserId(11);
        points.setDeviceMaidenPoints(5);
        assertEquals(5, request.addPoints(points).blockingFirst().getDeviceMaidenPoints());
        // A user with no id is added by deleteUser, so the stored users grow from 2 to 3.
        request.setUser(gson.fromJson("{\"name\":\"carl\"}", User.class));
        assertEquals("carl", request.deleteUser().blockingFirst().getName());
        assertEquals(3, server.get("users").getAsJsonArray().size());
    }
}
