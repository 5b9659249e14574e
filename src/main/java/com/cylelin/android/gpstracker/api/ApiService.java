/*
 * Declares the typed HTTP surface the app uses to reach the tracking server: users, devices,
 * groups, geofences, drivers, notifications, commands, permissions, points, reports and fuel
 * readings. Retrofit generates the implementation, so base URL, converters, authentication and
 * cookies all come from the client that builds it. Each call returns a cold Observable, and every
 * subscription sends a fresh request. Primitive long and boolean query parameters are always sent,
 * while null list or string query values are dropped. Report methods take an explicit Accept
 * header so one endpoint can return parsed rows or another format through the Response wrapper.
 */
package com.cylelin.android.gpstracker.api;

import com.cylelin.android.gpstracker.mvp.model.AcDurationReport;
import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceBaseReport;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReading;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReadingAttributeValue;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReadingsAttribute;
import com.cylelin.android.gpstracker.mvp.model.DeviceGenericAttributeUpdates;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.FcmSwitchData;
import com.cylelin.android.gpstracker.mvp.model.FcmTokenUpdateData;
import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.cylelin.android.gpstracker.mvp.model.LogoutData;
import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.POILocationPoints;
import com.cylelin.android.gpstracker.mvp.model.PointsRequest;
import com.cylelin.android.gpstracker.mvp.model.PointsTransaction;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.PublicAPIToken;
import com.cylelin.android.gpstracker.mvp.model.ResetOwnPasswordData;
import com.cylelin.android.gpstracker.mvp.model.SearchQuery;
import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.mvp.model.Typed;
import com.cylelin.android.gpstracker.mvp.model.USER_TYPE;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.cylelin.android.gpstracker.mvp.model.UserDevicesState;
import com.cylelin.android.gpstracker.mvp.model.utils.DeviceAccumulators;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Retrofit endpoint definitions, with paths relative to the base URL set where the client is
 * built. Every call returns Observable wrapping the decoded body; when the caller needs the HTTP status
 * or headers, the body is wrapped in retrofit2.Response instead.
 */
public interface ApiService {

    /**
     * The id goes into the path and the token payload is serialized as the JSON body; the server's
     * updated User comes back as the single emission.
     */
    @PUT("users/{id}/updateFcmToken")
    Observable<User> updateFcmToken(@Path("id") long id, @Body FcmTokenUpdateData tokenUpdateData);

    /**
     * userType goes through the client's string converter for the query value, which is the enum's
     * toString() unless a converter factory supplies another.
     */
    @GET("users")
    Observable<List<User>> getUsers(@Query("userId") long userId, @Query("userType") USER_TYPE userType);

    /**
     * Returns the users linked to the given device id as one list emission.
     */
    @GET("android/deviceUsers")
    Observable<List<User>> getDeviceUsers(@Query("deviceId") long deviceId);

    /**
     * The search criteria travel in the request body rather than the query string, which is why
     * this is a PUT and not a GET.
     */
    @PUT("android/searchUser")
    Observable<List<User>> searchUsers(@Body SearchQuery query);

    /**
     * Sends username and password as an application/x-www-form-urlencoded body instead of JSON, so
     * the two values must be plain strings; any session cookie must be kept by the client's cookie
     * handling for later calls to be authorised.
     */
    @FormUrlEncoded
    @POST("session")
    Observable<User> login(@Field("username") String username, @Field("password") String password);

    /**
     * The path id and the id inside the body are separate inputs, and nothing here checks that
     * they match.
     */
    @PUT("users/{id}")
    Observable<User> updateUser(@Path("id") long id, @Body User user);

    /**
     * Creates a user from the body; the emitted User carries the values the server assigned, such
     * as its id.
     */
    @POST("users")
    Observable<User> addUser(@Body User user);

    /**
     * Wrapped in Response<Void> because there is no body to decode; the caller reads success from
     * the status code, and a non-2xx status arrives as a Response rather than an error.
     */
    @DELETE("users/" + "{id}")
    Observable<Response<Void>> deleteUser(@Path("id") long id);

    /**
     * Returns the updated User so the caller can refresh the point balance without another fetch.
     */
    @PUT("users/updateUserPoints")
    Observable<User> updateUserPoints(@Body PointsRequest pointsRequest);

    /**
     * Sets an expiration time from the request body, while the extend call below takes a separate
     * request type.
     */
    @PUT("users/updateExpirationTime")
    Observable<User> updateUserExpirationTime(@Body ExpirationRequest expirationRequest);

    /**
     * Takes an extension request rather than an absolute time; the emitted User holds the
     * resulting expiration.
     */
    @PUT("users/extendUserExpirationTime")
    Observable<User> extendUserExpirationTime(@Body ExpirationExtendRequest expirationExtendRequest);

    /**
     * Changes the caller's own password for the given user id, with the data carried in the body.
     */
    @PUT("users/" + "{id}" + "/resetOwnPassword")
    Observable<User> resetOwnPassword(@Path("id") long id, @Body ResetOwnPasswordData resetOwnPasswordData);

    /**
     * pieChartOnly is always sent as true or false, because a primitive boolean cannot be left out
     * of the query.
     */
    @GET("users/" + "{id}" + "/userDevicesState")
    Observable<UserDevicesState> getUserDevicesState(@Path("id") long id, @Query("pieChartOnly") boolean pieChartOnly);

    /**
     * Fetches the user that the server returns as manager of the given user id.
     */
    @GET("users/" + "{id}" + "/getUserManager")
    Observable<User> getUserManager(@Path("id") long id);

    /**
     * Uses GET yet returns a newly generated PublicAPIToken, so every subscription asks for a new
     * key.
     */
    @GET("users/" + "{id}" + "/generatePublicApiKey")
    Observable<PublicAPIToken> generatePublicApiKey(@Path("id") long id);

    /**
     * Decoding a bare String depends on the converter registered on the client accepting a scalar
     * response.
     */
    @GET("users/" + "{id}" + "/supportNumber")
    Observable<String> getSupportNumber(@Path("id") long id);

    /**
     * Emits a single Long count for the given user id; decoding it also depends on the client's
     * converter.
     */
    @GET("users/" + "{id}" + "/totalDevicesCount")
    Observable<Long> getTotalDevicesCount(@Path("id") long id);

    /**
     * Latitude and longitude are written as decimal query values, and type is dropped from the URL
     * if it is null.
     */
    @GET("android/searchNearbyPOIPoints")
    Observable<POILocationPoints> searchNearbyPoiPoints(@Query("type") String type, @Query("latitude") double latitude,
                                                  @Query("longitude") double longitude);

    /**
     * Response<Void> lets the caller see the logout status even though the server sends no body.
     */
    @PUT("android/logoutWithData")
    Observable<Response<Void>> logoutWithData(@Body LogoutData logoutData);


    // OBJECTS

    @GET("devices")
    Observable<List<Device>> getDevices(@Query("all") boolean all, @Query("userId") long userId, @Query("id") List<Long> id, @Query("uniqueId") List<String> uniqueId);

    /**
     * timestamp is sent as the time query parameter, so a value must always be passed.
     */
    @GET("devices/" + "{id}" + "/deviceLastPosition")
    Observable<Position> getDeviceLastPosition(@Path("id") long id, @Query("time") long timestamp);

    /**
     * Emits the created Device, including its server-assigned id.
     */
    @POST("devices")
    Observable<Device> addDevice(@Body Device device);

    /**
     * Writes the accumulator values for one device; only the status code is available afterwards.
     */
    @PUT("devices/" + "{id}" + "/accumulators")
    Observable<Response<Void>> updateDeviceAccumulators(@Path("id") long id, @Body DeviceAccumulators deviceAccumulators);

    /**
     * Emits the Device after its stored positions and events are removed.
     */
    @GET("devices/" + "{id}" + "/deleteAllPositionsAndEvents")
    Observable<Device> deleteAllPositionsAndEvents(@Path("id") long id);

    /**
     * Replaces the device at the path id with the body; the emitted Device reflects what the
     * server stored.
     */
    @PUT("devices/" + "{id}")
    Observable<Device> updateDevice(@Path("id") long id, @Body Device device);


    /**
     * Shares ExpirationExtendRequest with the user variant, but this path applies it to devices
     * and emits a Device.
     */
    @PUT("devices/extendDeviceExpirationTime")
    Observable<Device> extendDeviceExpirationTime(@Body ExpirationExtendRequest expirationExtendRequest);

    /**
     * Device counterpart of updateUserExpirationTime, using the same ExpirationRequest body.
     */
    @PUT("devices/updateExpirationTime")
    Observable<Device> updateDeviceExpirationTime(@Body ExpirationRequest expirationRequest);

    /**
     * As with the other deletes, success has to be read from the wrapped Response status.
     */
    @DELETE("devices/" + "{id}")
    Observable<Response<Void>> deleteDevice(@Path("id") long id);

    /**
     * enable is a query flag, not a body field, and the updated Device is emitted.
     */
    @PUT("devices/" + "{id}" + "/parkingMode")
    Observable<Device> setParkingMode(@Path("id") long id, @Query("enable") boolean enable);


    /**
     * Reads the single server configuration object; it takes no parameters.
     */
    @GET("server")
    Observable<Server> getServer();

    /**
     * Sends the whole Server object back and emits the stored version.
     */
    @PUT("server")
    Observable<Server> updateServer(@Body Server server);

    /**
     * Returns the notification types as Typed entries, without any device or user filter.
     */
    @GET("notifications/types")
    Observable<List<Typed>> getNotificationTypes();

    /**
     * All five filters are primitives, so each is always present in the query; callers must pass a
     * value even for filters they do not mean to use.
     */
    @GET("notifications")
    Observable<List<Notification>> getNotifications(@Query("deviceId") long deviceId, @Query("userId") long userId, @Query("groupId") long groupId, @Query("all") boolean all, @Query("refresh") boolean refresh);

    /**
     * Creates a notification and emits the server's copy.
     */
    @POST("notifications")
    Observable<Notification> addNotification(@Body Notification notification);

    /**
     * Updates the notification at the path id using the body.
     */
    @PUT("notifications/" + "{id}")
    Observable<Notification> updateNotification(@Path("id") long id, @Body Notification notification);

    /**
     * Only the status code is available because the delete returns no body.
     */
    @DELETE("notifications/" + "{id}")
    Observable<Response<Void>> deleteNotification(@Path("id") long id);


    /**
     * GET on commands/send lists commands for the device, while the POST on the same path below
     * sends one.
     */
    @GET("commands/send")
    Observable<List<Command>> getSentCommands(@Query("deviceId") long deviceId);

    /**
     * The Command body is sent to the device through the server, and the emitted Command is the
     * server's reply.
     */
    @POST("commands/send")
    Observable<Command> sendCommand(@Body Command command);

    /**
     * Uses the same five-filter pattern as notifications, geofences, drivers and computed
     * attributes.
     */
    @GET("commands")
    Observable<List<Command>> getCommands(@Query("deviceId") long deviceId, @Query("userId") long userId, @Query("groupId") long groupId, @Query("all") boolean all, @Query("refresh") boolean refresh);

    /**
     * all and userId are always sent together.
     */
    @GET("groups")
    Observable<List<Group>> getGroups(@Query("all") boolean all, @Query("userId") long userId);

    /**
     * Emits the created group with its assigned id.
     */
    @POST("groups")
    Observable<Group> addGroup(@Body Group group);

    /**
     * Updates the group at the path id from the body.
     */
    @PUT("groups/" + "{id}")
    Observable<Group> updateGroup(@Path("id") long id, @Body Group group);

    /**
     * Returns no body; the caller checks the Response status.
     */
    @DELETE("groups/" + "{id}")
    Observable<Response<Void>> deleteGroup(@Path("id") long id);

    /**
     * Same filter set as getNotifications; every primitive is sent even when unused.
     */
    @GET("geofences")
    Observable<List<Geofence>> getGeofences(@Query("deviceId") long deviceId, @Query("userId") long userId, @Query("groupId") long groupId, @Query("all") boolean all, @Query("refresh") boolean refresh);

    /**
     * Emits the stored geofence.
     */
    @POST("geofences")
    Observable<Geofence> addGeofence(@Body Geofence geofence);

    /**
     * Updates the geofence at the path id from the body.
     */
    @PUT("geofences/" + "{id}")
    Observable<Geofence> updateGeofence(@Path("id") long id, @Body Geofence geofence);


    /**
     * Same always-present filter set as the other listing calls.
     */
    @GET("drivers")
    Observable<List<Driver>> getDrivers(@Query("deviceId") long deviceId, @Query("userId") long userId, @Query("groupId") long groupId, @Query("all") boolean all, @Query("refresh") boolean refresh);

    /**
     * Emits the created driver.
     */
    @POST("drivers")
    Observable<Driver> addDriver(@Body Driver driver);

    /**
     * Updates the driver at the path id from the body.
     */
    @PUT("drivers/" + "{id}")
    Observable<Driver> updateDriver(@Path("id") long id, @Body Driver driver);

    /**
     * Each list element becomes its own repeated query pair, for example
     * transactionType=a&transactionType=b, and a null list or null from/to string is left out of
     * the URL.
     */
    @GET("pointsTransactions/allTransactions")
    Observable<List<PointsTransaction>> getPointsTransactions(@Query("userId") long userId, @Query("deviceId") long deviceId,
                                                        @Query("actionBy") boolean actionBy, @Query("from") String from,
                                                        @Query("to") String to,
                                                        @Query("transactionType") List<String> transactionType,
                                                        @Query("transactionPurpose") List<String> transactionPurpose);

    /**
     * The LinkedHashMap keeps insertion order, so the JSON object's keys are written in the order
     * the caller put them.
     */
    @POST("permissions")
    Observable<Response<Void>> addPermissions(@Body LinkedHashMap<String, Long> mapIds);

    /**
     * The device ids travel as a JSON array in the body rather than as repeated query values.
     */
    @PUT("devices/deviceCumPositions")
    Observable<List<DeviceCumPosition>> getDeviceCumPositions(@Body List<Long> deviceIds);

    @HTTP(hasBody = true, method = "DELETE", path = "permissions")
    Observable<Response<Void>> deletePermissions(@Body LinkedHashMap<String, Long> mapIds);


    // CALENDARS

    @GET("calendars")
    Observable<List<Calendar>> getCalendars(@Query("all") boolean all, @Query("userId") long userId);

    // REPORT

    @GET("reports/stops")
    Observable<Response<List<StopReport>>> getStopsReport(@Header("Accept") String accept, @Query("deviceId") List<Long> deviceIds, @Query("groupId") List<Long> groupIds, @Query("mail") boolean mail, @Query("from") String from, @Query("to") String to);

    /**
     * The Response wrapper exposes headers and status next to the decoded list; a null accept
     * value sends no Accept header for this call.
     */
    @GET("reports/route")
    Observable<Response<List<Position>>> getRouteReport(@Header("Accept") String accept, @Query("deviceId") List<Long> deviceId, @Query("groupId") List<Long> groupIds, @Query("mail") boolean mail, @Query("from") String from, @Query("to") String to);

    /**
     * Trip rows use the same device, group, mail and date-range query shape as the stops and route
     * reports.
     */
    @GET("reports/trips")
    Observable<Response<List<TripReport>>> getTripsReport(@Header("Accept") String accept, @Query("deviceId") List<Long> deviceIds, @Query("groupId") List<Long> groupIds, @Query("mail") boolean mail, @Query("from") String from, @Query("to") String to);

    /**
     * Adds a timeSlot query value to the common report parameters; it is dropped from the URL if
     * null.
     */
    @GET("reports/ignitionDuration")
    Observable<Response<List<IgnitionDurationReport>>> getIgnitionDurationReport(@Header("Accept") String accept, @Query("deviceId") List<Long> deviceIds, @Query("groupId") List<Long> groupIds, @Query("mail") boolean mail, @Query("from") String from, @Query("to") String to, @Query("timeSlot") String timeSlot);

    /**
     * Same parameters as the ignition duration report, decoded as SummaryReport rows.
     */
    @GET("reports/summary")
    Observable<Response<List<SummaryReport>>> getSummaryReport(@Header("Accept") String accept, @Query("deviceId") List<Long> deviceIds, @Query("groupId") List<Long> groupIds, @Query("mail") boolean mail, @Query("from") String from, @Query("to") String to, @Query("timeSlot") String timeSlot);

    /**
     * Same parameters as the summary report, decoded as AcDurationReport rows.
     */
    @GET("reports/acDuration")
    Observable<Response<List<AcDurationReport>>> getAcDurationReport(@Header("Accept") String accept, @Query("deviceId") List<Long> deviceIds, @Query("groupId") List<Long> groupIds, @Query("mail") boolean mail, @Query("from") String from, @Query("to") String to, @Query("timeSlot") String timeSlot);

    /**
     * Filters by a single userId and the all flag instead of device and group lists.
     */
    @GET("reports/deviceBaseReport")
    Observable<Response<List<DeviceBaseReport>>> getDeviceBaseReport(@Header("Accept") String accept, @Query("userId") long userId, @Query("mail") boolean mail, @Query("all") boolean all, @Query("from") String from, @Query("to") String to);

    /**
     * Takes the same parameter set as getDeviceBaseReport and decodes UserAndDeviceBaseReport
     * rows.
     */
    @GET("reports/usersAndDevicesBasic")
    Observable<Response<List<UserAndDeviceBaseReport>>> getUsersAndDevicesReport(@Header("Accept") String accept, @Query("userId") long userId, @Query("mail") boolean mail, @Query("all") boolean all, @Query("from") String from, @Query("to") String to);

    /**
     * type is a repeated query list, so several event types can be requested at once.
     */
    @GET("reports/events")
    Observable<Response<List<Event>>> getEventsReport(@Header("Accept") String accept, @Query("deviceId") List<Long> deviceIds, @Query("groupId") List<Long> groupIds, @Query("type") List<String> type, @Query("mail") boolean mail, @Query("from") String from, @Query("to") String to);

    // ATTRIBUTES

    @GET("attributes/computed")
    Observable<List<Attribute>> getComputedAttributes(@Query("deviceId") long deviceId, @Query("userId") long userId, @Query("groupId") long groupId, @Query("all") boolean all, @Query("refresh") boolean refresh);

    // Server

    @GET("server/supportedPorts")
    Observable<List<ModelWithPort>> getSupportedPorts();

    // POSITIONS

    @GET("positions")
    @Headers("Accept: application/json")
    Observable<List<Position>> getPositions(@Query("deviceId") long deviceId, @Query("id") List<Long> id, @Query("from") String from, @Query("to") String to);

    // android api calls

    @PUT("android/deviceUpdateAttributesByEndUser")
    Observable<Device> updateDeviceAttributesByEndUser(@Body DeviceGenericAttributeUpdates deviceGenericAttributeUpdates);

    /**
     * Sends the switch data and returns only the HTTP status through Response<Void>.
     */
    @PUT("android/fcmSwitchData")
    Observable<Response<Void>> updateFcmSwitch(@Body FcmSwitchData fcmSwitchData);

    /**
     * Like searchUsers, the query goes in a PUT body.
     */
    @PUT("android/searchDevice")
    Observable<List<Device>> searchDevices(@Body SearchQuery searchQuery);

    /**
     * Combines query flags with a body list of readings; the server computes and emits a single
     * attribute value.
     */
    @PUT("android/calculateFuelReadings")
    Observable<DeviceFuelReadingAttributeValue> calculateFuelReadings(@Query("key") String key,@Query("filterRandomReading") boolean filterRandomReading, @Body List<DeviceFuelReading> deviceFuelReadings);

    /**
     * deviceId is a query value while the readings attribute is the body; the updated Device is
     * emitted.
     */
    @PUT("android/updateFuelReadingsAttribute")
    Observable<Device> updateFuelReadingsAttribute(@Query("deviceId") long deviceId, @Body DeviceFuelReadingsAttribute fuelReadingsAttribute);
}
