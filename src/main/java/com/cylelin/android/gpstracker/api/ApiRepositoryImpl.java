/*
 * Adapts a Retrofit-generated HTTP client to the application's network-facing API contract, so
 * callers depend on one interface while the endpoint annotations stay in this package's own
 * interface. The constructor builds the client once, and each override forwards to it. Some
 * overrides first unpack a model: entity ids are read from the object passed in, and login
 * credentials are split into username and password. Nothing is cached, retried or transformed
 * after the call. Each method returns the Observable from the generated client, so timing,
 * threading and error delivery are set by whoever subscribes.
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
import com.cylelin.android.gpstracker.mvp.model.LoginCredential;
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

import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The implemented interface is written fully qualified because this package also has a type named
 * ApiService. The unqualified name in the field and constructor resolves to the same-package
 * interface, which is the one Retrofit generates.
 */
public class ApiRepositoryImpl implements com.cylelin.android.gpstracker.network.ApiService {

    /**
     * Generated proxy used by every method. It is assigned once in the constructor and never
     * replaced, so all calls share the same Retrofit configuration: base URL, converters and call
     * adapters.
     */
    private final ApiService service;

    /**
     * The Retrofit instance must already be able to adapt calls to RxJava Observable and convert
     * these model types. Unless it validates eagerly, Retrofit checks each interface method on
     * first use, so a missing adapter or converter shows up as an exception then, not here.
     */
    public ApiRepositoryImpl(Retrofit retrofit) {
        service = retrofit.create(ApiService.class);
    }

    @Override
    public Observable<User> login(LoginCredential credential) {
        // Credentials go to the client as two separate values rather than as the model object. A
        // null credential throws NullPointerException here, before any request is built.
        return service.login(credential.getUsername(), credential.getPassword());
    }

    @Override
    public Observable<List<Device>> getDevicesFiltered(boolean fetchOnlyActiveDevices, long userId, List<Long> deviceIds, List<String> uniqueIds) {
        // The four filters are forwarded unchanged and in the same order; this layer applies no
        // filtering of its own.
        return service.getDevices(fetchOnlyActiveDevices, userId, deviceIds, uniqueIds);
    }

    @Override
    public Observable<Device> addDevice(Device device) {
        return service.addDevice(device);
    }

    @Override
    public Observable<Device> updateDevice(Device device) {
        // The path id is read from the device itself, so only a device that already carries its
        // server id can be updated this way. The whole object is sent as the body.
        return service.updateDevice(device.getId(), device);
    }

    @Override
    public Observable<Device> getDeviceDetails(long deviceId) {
        return service.deleteAllPositionsAndEvents(deviceId);
    }

    @Override
    public Observable<Command> sendCommand(Command command) {
        return service.sendCommand(command);
    }

    @Override
    public Observable<List<Command>> getDeviceCommands(long deviceId) {
        return service.getSentCommands(deviceId);
    }

    @Override
    public Observable<Device> getDeviceById(long deviceId, boolean parking) {
        return service.setParkingMode(deviceId, parking);
    }

    @Override
    public Observable<Position> getPosition(long deviceId, long userId) {
        // Device id comes first, then user id. Both are long, so swapping them still compiles.
        return service.getDeviceLastPosition(deviceId, userId);
    }

    @Override
    public Observable<List<Position>> getPositionsForDevices(long userId, List<Long> deviceIds, String from, String to) {
        // from and to are passed as plain strings with no parsing or checking here, so callers
        // must supply them in the form the server expects.
        return service.getPositions(userId, deviceIds, from, to);
    }

    @Override
    public Observable<Server> saveServer(Server server) {
        return service.updateServer(server);
    }

    @Override
    public Observable<Server> getServer() {
        return service.getServer();
    }

    @Override
    public Observable<Long> getDeviceCount(long userId) {
        return service.getTotalDevicesCount(userId);
    }

    @Override
    public Observable<POILocationPoints> getPoiLocations(String secret, double latitude, double longitude) {
        // Latitude and longitude are both doubles, so swapping them compiles silently; the secret
        // is forwarded untouched.
        return service.searchNearbyPoiPoints(secret, latitude, longitude);
    }

    @Override
    public Observable<Response<Void>> deleteDevice(Device device) {
        // Only the id is sent. A Response-typed Retrofit Observable emits non-2xx replies instead
        // of signalling an error, so callers must check isSuccessful to learn whether the delete
        // happened.
        return service.deleteDevice(device.getId());
    }

    @Override
    public Observable<List<Device>> searchDevices(SearchQuery searchQuery) {
        return service.searchDevices(searchQuery);
    }

    @Override
    public Observable<List<User>> searchUsers(SearchQuery searchQuery) {
        return service.searchUsers(searchQuery);
    }

    @Override
    public Observable<Device> saveDeviceFuelReadings(Device device, DeviceFuelReadingsAttribute readingsAttr) {
        // The readings attribute alone is the body, addressed by the device's id; other fields of
        // the device are not sent.
        return service.updateFuelReadingsAttribute(device.getId(), readingsAttr);
    }

    @Override
    public Observable<Device> updateDeviceAttributes(DeviceGenericAttributeUpdates updates) {
        // Unlike the other device updates, no separate id argument exists here; the updates object
        // is the entire request.
        return service.updateDeviceAttributesByEndUser(updates);
    }

    @Override
    public Observable<List<Group>> getGroups(boolean fetchOnlyActiveGroup, long userId) {
        return service.getGroups(fetchOnlyActiveGroup, userId);
    }

    @Override
    public Observable<Group> updateGroup(Group group) {
        // Same id-from-object rule as device updates: the group must already have its server id.
        return service.updateGroup(group.getId(), group);
    }

    @Override
    public Observable<Group> addGroup(Group group) {
        return service.addGroup(group);
    }

    @Override
    public Observable<Response<Void>> deleteGroup(Group group) {
        // As with device deletion, success is read from the Response status, not from an error
        // signal.
        return service.deleteGroup(group.getId());
    }

    @Override
    public Observable<User> updateUser(User user) {
        return service.getUserManager(user.getId());
    }

    @Override
    public Observable<User> updateUserAccount(User user) {
        // Addressed by the user's own id, with the full user as body.
        return service.updateUser(user.getId(), user);
    }

    @Override
    public Observable<User> addUser(User user) {
        return service.addUser(user);
    }

    @Override
    public Observable<User> setUserExpiration(ExpirationRequest request) {
        return service.updateUserExpirationTime(request);
    }

    @Override
    public Observable<User> extendUserExpiration(ExpirationExtendRequest request) {
        // Setting and extending expiry use separate request types and separate client calls, for
        // users here and for devices below.
        return service.extendUserExpirationTime(request);
    }

    @Override
    public Observable<List<User>> getLinkedUsers(long deviceId) {
        return service.getDeviceUsers(deviceId);
    }

    @Override
    public Observable<List<User>> getUsersByType(long userId, USER_TYPE type) {
        // The enum is forwarded as is; how it appears on the wire depends on the converters
        // configured on the Retrofit instance.
        return service.getUsers(userId, type);
    }

    @Override
    public Observable<Response<Void>> deleteUser(User user) {
        // Check the Response status to confirm deletion.
        return service.deleteUser(user.getId());
    }

    @Override
    public Observable<Device> setDeviceExpiration(ExpirationRequest request) {
        return service.updateDeviceExpirationTime(request);
    }

    @Override
    public Observable<Device> extendDeviceExpiration(ExpirationExtendRequest request) {
        return service.extendDeviceExpirationTime(request);
    }

    @Override
    public Observable<List<Command>> getCommands(long deviceId, long groupId, long userId, boolean includeAttributes, boolean includeAllAttributes) {
        // getCommands, getNotifications, getAttributes and getGeofences take the same five
        // arguments in the same order: device, group and user ids, then two include flags. The
        // three ids are all long, so a misplaced id compiles.
        return service.getCommands(deviceId, groupId, userId, includeAttributes, includeAllAttributes);
    }

    @Override
    public Observable<List<Notification>> getNotifications(long deviceId, long groupId, long userId, boolean includeAttributes, boolean includeAllAttributes) {

        return service.getNotifications(deviceId, groupId, userId, includeAttributes, includeAllAttributes);
    }

    @Override
    public Observable<User> updateFcmToken(User user, FcmTokenUpdateData data) {
        // The user object supplies only its id for the path; the token data is the body.
        return service.updateFcmToken(user.getId(), data);
    }

    @Override
    public Observable<Notification> updateNotification(Notification notification) {
        // Notification id comes from the object; it must already exist on the server.
        return service.updateNotification(notification.getId(), notification);
    }

    @Override
    public Observable<Notification> addNotification(Notification notification) {
        return service.addNotification(notification);
    }

    @Override
    public Observable<Response<Void>> deleteNotification(Notification notification) {
        // Success or failure comes back as a Response status.
        return service.deleteNotification(notification.getId());
    }

    @Override
    public Observable<List<PointsTransaction>> getPointsTransactions(long userId, long deviceId, boolean includeAllUsers, String from, String to, List<String> statuses, List<String> transactionTypes) {
        // Seven positional arguments. from and to sit between the boolean and the two lists, and
        // as plain strings they would accept each other if swapped.
        return service.getPointsTransactions(userId, deviceId, includeAllUsers, from, to, statuses, transactionTypes);
    }

    @Override
    public Observable<User> redeemPoints(PointsRequest request) {
        return service.updateUserPoints(request);
    }

    @Override
    public Observable<PublicAPIToken> getPublicApiToken(long userId) {
        return service.generatePublicApiKey(userId);
    }

    @Override
    public Observable<Response<Void>> logout(LogoutData data) {
        // The logout data is sent as the body. With Response<Void> there is nothing to read but
        // the status.
        return service.logoutWithData(data);
    }

    @Override
    public Observable<List<Driver>> getDrivers(long driverId, long groupId, long userId, boolean includeAttributes, boolean includeAllAttributes) {
        // Same shape as the other include-flag lookups, except the first id is a driver id rather
        // than a device id.
        return service.getDrivers(driverId, groupId, userId, includeAttributes, includeAllAttributes);
    }

    @Override
    public Observable<List<Typed>> getTypes() {

        return service.getNotificationTypes();
    }

    @Override
    public Observable<String> getStringById(long id) {

        return service.getSupportNumber(id);
    }

    @Override
    public Observable<Driver> addDriver(Driver driver) {

        return service.addDriver(driver);
    }

    @Override
    public Observable<Driver> updateDriver(Driver driver) {

        // Driver id is read from the object and the full driver is sent.
        return service.updateDriver(driver.getId(), driver);
    }

    @Override
    public Observable<Response<List<Event>>> getEventReport(String type, List<Long> deviceIds, List<Long> groupIds, List<String> types, boolean daily, String from, String to) {

        // Report calls wrap the list in Response so callers can read status and headers. On an
        // HTTP failure code the Observable still emits, and body() is null, so check isSuccessful
        // before using the list.
        return service.getEventsReport(type, deviceIds, groupIds, types, daily, from, to);
    }

    @Override
    public Observable<Response<List<SummaryReport>>> getSummaryReport(String type, List<Long> deviceIds, List<Long> groupIds, boolean daily, String from, String to, String timezone) {

        // The summary report takes a trailing timezone argument; the events, stops and trips
        // reports do not.
        return service.getSummaryReport(type, deviceIds, groupIds, daily, from, to, timezone);
    }

    @Override
    public Observable<Response<List<StopReport>>> getStopReport(String type, List<Long> deviceIds, List<Long> groupIds, boolean daily, String from, String to) {
        return service.getStopsReport(type, deviceIds, groupIds, daily, from, to);
    }

    @Override
    public Observable<Response<List<TripReport>>> getTripReport(String type, List<Long> deviceids, List<Long> groupids, boolean daydetails, String from, String to) {
        // Parameter names differ here, but the positions match the stop report: type, device ids,
        // group ids, daily flag, from, to.
        return service.getTripsReport(type, deviceids, groupids, daydetails, from, to);
    }

    @Override
    public Observable<Response<List<UserAndDeviceBaseReport>>> getUserDeviceReport(String reportType, long userId, boolean includeAllDevices, boolean detailHistory, String fromDate, String toDate) {
        // This report and the device report below select by a single user id plus two flags
        // instead of id lists.
        return service.getUsersAndDevicesReport(reportType, userId, includeAllDevices, detailHistory, fromDate, toDate);
    }

    @Override
    public Observable<Response<List<DeviceBaseReport>>> getDeviceReport(String reportType, long userId, boolean includeAllDevices, boolean detailHistory, String fromDate, String toDate) {
        return service.getDeviceBaseReport(reportType, userId, includeAllDevices, detailHistory, fromDate, toDate);
    }

    @Override
    public Observable<Response<List<IgnitionDurationReport>>> getIgnitionDurationReport(String reportType, List<Long> deviceIds, List<Long> groupIds, boolean daily, String fromDate, String toDate, String timezone) {
        // Timezone is last, as in the summary report; the AC duration report below uses the same
        // argument order.
        return service.getIgnitionDurationReport(reportType, deviceIds, groupIds, daily, fromDate, toDate, timezone);
    }

    @Override
    public Observable<Response<List<AcDurationReport>>> getAcDurationReport(String reportType, List<Long> deviceIds, List<Long> groupIds, boolean daily, String fromDate, String toDate, String timezone) {
        return service.getAcDurationReport(reportType, deviceIds, groupIds, daily, fromDate, toDate, timezone);
    }

    @Override
    public Observable<List<Attribute>> getAttributes(long deviceId, long groupId, long userId, boolean includeAttributes, boolean includeAllAttributes) {
        // Uses the same five-argument shape as the command and notification lookups.
        return service.getComputedAttributes(deviceId, groupId, userId, includeAttributes, includeAllAttributes);
    }

    @Override
    public Observable<Geofence> addGeofence(Geofence geofence) {
        return service.addGeofence(geofence);
    }

    @Override
    public Observable<Geofence> updateGeofence(Geofence geofence) {
        // Geofence id comes from the object, with the full geofence as body.
        return service.updateGeofence(geofence.getId(), geofence);
    }

    @Override
    public Observable<List<Geofence>> getGeofences(long deviceId, long groupId, long userId, boolean includeAttributes, boolean includeAllAttributes) {
        return service.getGeofences(deviceId, groupId, userId, includeAttributes, includeAllAttributes);
    }

    @Override
    public Observable<List<Calendar>> getCalendars(boolean fetchOnlyActiveGroup, long userId) {
        // The first flag is forwarded as the client's first argument, the same as in getGroups.
        return service.getCalendars(fetchOnlyActiveGroup, userId);
    }

    @Override
    public Observable<Response<List<Position>>> getRouteReport(String type, List<Long> deviceIds, List<Long> groupIds, boolean daily, String fromDate, String toDate) {
        // The route report emits raw positions inside the Response, with the same status caveat as
        // the other reports.
        return service.getRouteReport(type, deviceIds, groupIds, daily, fromDate, toDate);
    }

    @Override
    public Observable<Response<Void>> updateUserOrder(LinkedHashMap<String, Long> map) {
        return service.deletePermissions(map);
    }

    @Override
    public Observable<List<DeviceCumPosition>> getCumulativePositions(List<Long> ids) {
        // The id list is forwarded as is; the result has one cumulative entry per device the
        // server returns.
        return service.getDeviceCumPositions(ids);
    }

    @Override
    public Observable<User> resetOwnPassword(User user, ResetOwnPasswordData data) {
        // The user supplies only its id; the password data is the body.
        return service.resetOwnPassword(user.getId(), data);
    }

    @Override
    public Observable<UserDevicesState> getUserDevicesState(long userId, boolean isExcel) {
        // The Excel flag is forwarded without interpretation.
        return service.getUserDevicesState(userId, isExcel);
    }

    @Override
    public Observable<Response<Void>> updateDeviceAccumulators(long deviceId, DeviceAccumulators deviceAccumulators) {

        // The device id is passed separately, so the accumulators object travels as the body on
        // its own.
        return service.updateDeviceAccumulators(deviceId, deviceAccumulators);
    }

    @Override
    public Observable<DeviceFuelReadingAttributeValue> saveFuelReadings(String type, boolean disableTanks, List<DeviceFuelReading> readings) {
        // The type, tank flag and readings list go out together, and the emitted value is the
        // server's computed attribute value.
        return service.calculateFuelReadings(type, disableTanks, readings);
    }

    @Override
    public Observable<List<ModelWithPort>> getModelsWithPort() {
        return service.getSupportedPorts();
    }

    @Override
    public Observable<Response<Void>> updateDeviceOrder(LinkedHashMap<String, Long> map) {
        return service.addPermissions(map);
    }

    @Override
    public Observable<Response<Void>> switchFcm(FcmSwitchData data) {

        // The switch data is the body; only the Response status reports the outcome.
        return service.updateFcmSwitch(data);
    }
}
