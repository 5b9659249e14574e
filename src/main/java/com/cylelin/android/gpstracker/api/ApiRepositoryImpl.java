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
import com.cylelin.android.gpstracker.network.ApiRepository;

import g.c.l_2;

import java.util.LinkedHashMap;
import java.util.List;

import q.E;
import q.G;

/**
 * Each method forwards one call to the generated service and returns its result unchanged, so any
 * extra checking, mapping or error handling belongs in the caller or in ApiService.
 */
public class ApiRepositoryImpl implements ApiRepository {

    private final ApiService service;

    /**
     * The service is built once here and kept for the life of this object; the same instance
     * serves every call.
     */
    public ApiRepositoryImpl(G retrofit) {
        service = retrofit.a(ApiService.class);
    }

    /**
     * The credential's username and password are passed as two separate arguments rather than as
     * the whole object, so a field added to LoginCredential is not sent until this line and the
     * service signature change too.
     */
    @Override
    public l_2<User> login(LoginCredential credential) {
        return service.login(credential.getUsername(), credential.getPassword());
    }

    @Override
    public l_2<List<Device>> getDevicesFiltered(boolean fetchOnlyActiveDevices, long userId, List<Long> deviceIds, List<String> uniqueIds) {
        return service.getDevices(fetchOnlyActiveDevices, userId, deviceIds, uniqueIds);
    }

    @Override
    public l_2<Device> addDevice(Device device) {
        return service.addDevice(device);
    }

    /**
     * The id is read from the device and sent separately from the body. A device whose id was
     * never set carries the default value of its id field.
     */
    @Override
    public l_2<Device> updateDevice(Device device) {
        return service.updateDevice(device.getId(), device);
    }

    @Override
    public l_2<Device> getDeviceDetails(long deviceId) {
        return service.deleteAllPositionsAndEvents(deviceId);
    }

    @Override
    public l_2<Command> sendCommand(Command command) {
        return service.sendCommand(command);
    }

    @Override
    public l_2<List<Command>> getDeviceCommands(long deviceId) {
        return service.getSentCommands(deviceId);
    }

    @Override
    public l_2<Device> getDeviceById(long deviceId, boolean parking) {
        return service.setParkingMode(deviceId, parking);
    }

    @Override
    public l_2<Position> getPosition(long deviceId, long userId) {
        return service.getDeviceLastPosition(deviceId, userId);
    }

    @Override
    public l_2<List<Position>> getPositionsForDevices(long userId, List<Long> deviceIds, String from, String to) {
        return service.getPositions(userId, deviceIds, from, to);
    }

    @Override
    public l_2<Server> saveServer(Server server) {
        return service.updateServer(server);
    }

    @Override
    public l_2<Server> getServer() {
        return service.getServer();
    }

    @Override
    public l_2<Long> getDeviceCount(long userId) {
        return service.getTotalDevicesCount(userId);
    }

    @Override
    public l_2<POILocationPoints> getPoiLocations(String secret, double latitude, double longitude) {
        return service.searchNearbyPoiPoints(secret, latitude, longitude);
    }

    /**
     * Only the id is sent; other fields of the device are ignored, so a copy holding just the
     * right id deletes the same record.
     */
    @Override
    public l_2<E<Void>> deleteDevice(Device device) {
        return service.deleteDevice(device.getId());
    }

    @Override
    public l_2<List<Device>> searchDevices(SearchQuery searchQuery) {
        return service.searchDevices(searchQuery);
    }

    @Override
    public l_2<List<User>> searchUsers(SearchQuery searchQuery) {
        return service.searchUsers(searchQuery);
    }

    /**
     * The target device is chosen by device.getId(); the readings travel in readingsAttr, not in
     * the device object.
     */
    @Override
    public l_2<Device> saveDeviceFuelReadings(Device device, DeviceFuelReadingsAttribute readingsAttr) {
        return service.updateFuelReadingsAttribute(device.getId(), readingsAttr);
    }

    @Override
    public l_2<Device> updateDeviceAttributes(DeviceGenericAttributeUpdates updates) {
        return service.updateDeviceAttributesByEndUser(updates);
    }

    @Override
    public l_2<List<Group>> getGroups(boolean fetchOnlyActiveGroup, long userId) {
        return service.getGroups(fetchOnlyActiveGroup, userId);
    }

    /**
     * As with devices, the group's own id selects the record to update, so the group passed in
     * must already exist on the server.
     */
    @Override
    public l_2<Group> updateGroup(Group group) {
        return service.updateGroup(group.getId(), group);
    }

    @Override
    public l_2<Group> addGroup(Group group) {
        return service.addGroup(group);
    }

    @Override
    public l_2<E<Void>> deleteGroup(Group group) {
        return service.deleteGroup(group.getId());
    }

    @Override
    public l_2<User> updateUser(User user) {
        return service.getUserManager(user.getId());
    }

    /**
     * The body carries the full user, and its id also selects which account is changed.
     */
    @Override
    public l_2<User> updateUserAccount(User user) {
        return service.updateUser(user.getId(), user);
    }

    @Override
    public l_2<User> addUser(User user) {
        return service.addUser(user);
    }

    /**
     * The set and extend calls take different request types; both return the updated user rather
     * than an empty body.
     */
    @Override
    public l_2<User> setUserExpiration(ExpirationRequest request) {
        return service.updateUserExpirationTime(request);
    }

    @Override
    public l_2<User> extendUserExpiration(ExpirationExtendRequest request) {
        return service.extendUserExpirationTime(request);
    }

    @Override
    public l_2<List<User>> getLinkedUsers(long deviceId) {
        return service.getDeviceUsers(deviceId);
    }

    @Override
    public l_2<List<User>> getUsersByType(long userId, USER_TYPE type) {
        return service.getUsers(userId, type);
    }

    @Override
    public l_2<E<Void>> deleteUser(User user) {
        return service.deleteUser(user.getId());
    }

    @Override
    public l_2<Device> setDeviceExpiration(ExpirationRequest request) {
        return service.updateDeviceExpirationTime(request);
    }

    @Override
    public l_2<Device> extendDeviceExpiration(ExpirationExtendRequest request) {
        return service.extendDeviceExpirationTime(request);
    }

    /**
     * The device, group and user ids, and both include flags, are passed through in this order.
     * Swapping two ids of the same type still compiles, so callers must keep the positions
     * straight.
     */
    @Override
    public l_2<List<Command>> getCommands(long deviceId, long groupId, long userId, boolean includeAttributes, boolean includeAllAttributes) {
        return service.getCommands(deviceId, groupId, userId, includeAttributes, includeAllAttributes);
    }

    @Override
    public l_2<List<Notification>> getNotifications(long deviceId, long groupId, long userId, boolean includeAttributes, boolean includeAllAttributes) {

        return service.getNotifications(deviceId, groupId, userId, includeAttributes, includeAllAttributes);
    }

    /**
     * The token is attached to the user chosen by user.getId(); the rest of the user object is not
     * sent.
     */
    @Override
    public l_2<User> updateFcmToken(User user, FcmTokenUpdateData data) {
        return service.updateFcmToken(user.getId(), data);
    }

    @Override
    public l_2<Notification> updateNotification(Notification notification) {
        return service.updateNotification(notification.getId(), notification);
    }

    @Override
    public l_2<Notification> addNotification(Notification notification) {
        return service.addNotification(notification);
    }

    @Override
    public l_2<E<Void>> deleteNotification(Notification notification) {
        return service.deleteNotification(notification.getId());
    }

    /**
     * The from and to bounds are strings passed as given, so their format is whatever the service
     * expects. The status and type lists are forwarded without filtering.
     */
    @Override
    public l_2<List<PointsTransaction>> getPointsTransactions(long userId, long deviceId, boolean includeAllUsers, String from, String to, List<String> statuses, List<String> transactionTypes) {
        return service.getPointsTransactions(userId, deviceId, includeAllUsers, from, to, statuses, transactionTypes);
    }

    @Override
    public l_2<User> redeemPoints(PointsRequest request) {
        return service.updateUserPoints(request);
    }

    @Override
    public l_2<PublicAPIToken> getPublicApiToken(long userId) {
        return service.generatePublicApiKey(userId);
    }

    /**
     * Logout sends the data object as its body, not just a user id.
     */
    @Override
    public l_2<E<Void>> logout(LogoutData data) {
        return service.logoutWithData(data);
    }

    @Override
    public l_2<List<Driver>> getDrivers(long driverId, long groupId, long userId, boolean includeAttributes, boolean includeAllAttributes) {
        return service.getDrivers(driverId, groupId, userId, includeAttributes, includeAllAttributes);
    }

    @Override
    public l_2<List<Typed>> getTypes() {

        return service.getNotificationTypes();
    }

    @Override
    public l_2<String> getStringById(long id) {

        return service.getSupportNumber(id);
    }

    @Override
    public l_2<Driver> addDriver(Driver driver) {

        return service.addDriver(driver);
    }

    @Override
    public l_2<Driver> updateDriver(Driver driver) {

        return service.updateDriver(driver.getId(), driver);
    }

    /**
     * Unlike the plain list calls above, report results come back wrapped in E, so callers unwrap
     * the list themselves.
     */
    @Override
    public l_2<E<List<Event>>> getEventReport(String type, List<Long> deviceIds, List<Long> groupIds, List<String> types, boolean daily, String from, String to) {

        return service.getEventsReport(type, deviceIds, groupIds, types, daily, from, to);
    }

    /**
     * Summary, ignition and AC reports take a timezone string; the event, stop, trip and route
     * reports do not.
     */
    @Override
    public l_2<E<List<SummaryReport>>> getSummaryReport(String type, List<Long> deviceIds, List<Long> groupIds, boolean daily, String from, String to, String timezone) {

        return service.getSummaryReport(type, deviceIds, groupIds, daily, from, to, timezone);
    }

    @Override
    public l_2<E<List<StopReport>>> getStopReport(String type, List<Long> deviceIds, List<Long> groupIds, boolean daily, String from, String to) {
        return service.getStopsReport(type, deviceIds, groupIds, daily, from, to);
    }

    @Override
    public l_2<E<List<TripReport>>> getTripReport(String type, List<Long> deviceids, List<Long> groupids, boolean daydetails, String from, String to) {
        return service.getTripsReport(type, deviceids, groupids, daydetails, from, to);
    }

    /**
     * The user and device reports select by a single userId plus flags, not by lists of device or
     * group ids.
     */
    @Override
    public l_2<E<List<UserAndDeviceBaseReport>>> getUserDeviceReport(String reportType, long userId, boolean includeAllDevices, boolean detailHistory, String fromDate, String toDate) {
        return service.getUsersAndDevicesReport(reportType, userId, includeAllDevices, detailHistory, fromDate, toDate);
    }

    @Override
    public l_2<E<List<DeviceBaseReport>>> getDeviceReport(String reportType, long userId, boolean includeAllDevices, boolean detailHistory, String fromDate, String toDate) {
        return service.getDeviceBaseReport(reportType, userId, includeAllDevices, detailHistory, fromDate, toDate);
    }

    @Override
    public l_2<E<List<IgnitionDurationReport>>> getIgnitionDurationReport(String reportType, List<Long> deviceIds, List<Long> groupIds, boolean daily, String fromDate, String toDate, String timezone) {
        return service.getIgnitionDurationReport(reportType, deviceIds, groupIds, daily, fromDate, toDate, timezone);
    }

    @Override
    public l_2<E<List<AcDurationReport>>> getAcDurationReport(String reportType, List<Long> deviceIds, List<Long> groupIds, boolean daily, String fromDate, String toDate, String timezone) {
        return service.getAcDurationReport(reportType, deviceIds, groupIds, daily, fromDate, toDate, timezone);
    }

    @Override
    public l_2<List<Attribute>> getAttributes(long deviceId, long groupId, long userId, boolean includeAttributes, boolean includeAllAttributes) {
        return service.getComputedAttributes(deviceId, groupId, userId, includeAttributes, includeAllAttributes);
    }

    @Override
    public l_2<Geofence> addGeofence(Geofence geofence) {
        return service.addGeofence(geofence);
    }

    @Override
    public l_2<Geofence> updateGeofence(Geofence geofence) {
        return service.updateGeofence(geofence.getId(), geofence);
    }

    @Override
    public l_2<List<Geofence>> getGeofences(long deviceId, long groupId, long userId, boolean includeAttributes, boolean includeAllAttributes) {
        return service.getGeofences(deviceId, groupId, userId, includeAttributes, includeAllAttributes);
    }

    @Override
    public l_2<List<Calendar>> getCalendars(boolean fetchOnlyActiveGroup, long userId) {
        return service.getCalendars(fetchOnlyActiveGroup, userId);
    }

    @Override
    public l_2<E<List<Position>>> getRouteReport(String type, List<Long> deviceIds, List<Long> groupIds, boolean daily, String fromDate, String toDate) {
        return service.getRouteReport(type, deviceIds, groupIds, daily, fromDate, toDate);
    }

    /**
     * A LinkedHashMap is required rather than a plain Map because it keeps insertion order, so the
     * order the caller builds is the order that gets sent.
     */
    @Override
    public l_2<E<Void>> updateUserOrder(LinkedHashMap<String, Long> map) {
        return service.updateUserOrder(map);
    }

    @Override
    public l_2<List<DeviceCumPosition>> getCumulativePositions(List<Long> ids) {
        return service.getDeviceCumPositions(ids);
    }

    /**
     * The target account is taken from user.getId(); the new password data travels in the separate
     * data object.
     */
    @Override
    public l_2<User> resetOwnPassword(User user, ResetOwnPasswordData data) {
        return service.resetOwnPassword(user.getId(), data);
    }

    @Override
    public l_2<UserDevicesState> getUserDevicesState(long userId, boolean isExcel) {
        return service.getUserDevicesState(userId, isExcel);
    }

    /**
     * The device is chosen by deviceId given directly, not read from the accumulators object.
     */
    @Override
    public l_2<E<Void>> updateDeviceAccumulators(long deviceId, DeviceAccumulators deviceAccumulators) {

        return service.updateDeviceAccumulators(deviceId, deviceAccumulators);
    }

    /**
     * Type, the tank flag and the readings list are passed straight through. The result is a
     * computed value object, not a device, even though the method name says save.
     */
    @Override
    public l_2<DeviceFuelReadingAttributeValue> saveFuelReadings(String type, boolean disableTanks, List<DeviceFuelReading> readings) {
        return service.calculateFuelReadings(type, disableTanks, readings);
    }

    @Override
    public l_2<List<ModelWithPort>> getModelsWithPort() {
        return service.getSupportedPorts();
    }

    @Override
    public l_2<E<Void>> updateDeviceOrder(LinkedHashMap<String, Long> map) {
        return service.addPermissions(map);
    }

    @Override
    public l_2<E<Void>> switchFcm(FcmSwitchData data) {

        return service.updateFcmSwitch(data);
    }
}
