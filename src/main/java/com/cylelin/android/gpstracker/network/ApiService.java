package com.cylelin.android.gpstracker.network;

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

import g.c.l_2;

import java.util.LinkedHashMap;
import java.util.List;

import q.E;

/**
 * Application API. Each call returns an l_2 stream typed to the expected result. Calls typed
 * E<Void> expose the raw response, so callers can read the status without a body.
 */
public interface ApiService {
    l_2<User> login(LoginCredential loginCredential);

    l_2<Notification> addNotification(Notification notification);

    l_2<Group> addGroup(Group group);

    l_2<Device> saveDeviceFuelReadings(Device device, DeviceFuelReadingsAttribute fuelReadings);

    l_2<Device> updateDeviceAttributes(DeviceGenericAttributeUpdates deviceAttrUpdates);

    l_2<User> updateUser(User user);

    l_2<List<User>> getLinkedUsers(long userId);

    l_2<List<User>> getUsersByType(long userId, USER_TYPE type);

    l_2<List<User>> searchUsers(SearchQuery query);

    l_2<User> resetOwnPassword(User user, ResetOwnPasswordData resetOwnPasswordData);

    l_2<List<Typed>> getTypes();

    /**
     * The insertion order of the map carries the new order, which is why a LinkedHashMap is
     * required rather than any Map.
     */
    l_2<E<Void>> updateDeviceOrder(LinkedHashMap<String, Long> orderData);

    l_2<E<Void>> updateUserOrder(LinkedHashMap<String, Long> orderData);

    /**
     * When all is true the request is not narrowed to userId. groupIds and types narrow the device
     * list further.
     */
    l_2<List<Device>> getDevicesFiltered(boolean all, long userId, List<Long> groupIds, List<String> types);

    l_2<Device> addDevice(Device device);

    l_2<List<Device>> searchDevices(SearchQuery query);

    l_2<Device> updateDevice(Device device);

    l_2<E<Void>> deleteDevice(Device device);

    l_2<Device> getDeviceById(long deviceId, boolean extended);

    l_2<Device> getDeviceDetails(long deviceId);

    l_2<E<Void>> updateDeviceAccumulators(long deviceId, DeviceAccumulators accumulators);

    l_2<Long> getDeviceCount(long userId);

    l_2<List<Group>> getGroups(boolean all, long userId);

    l_2<Group> updateGroup(Group group);

    l_2<E<Void>> deleteGroup(Group group);

    l_2<List<Calendar>> getCalendars(boolean all, long userId);

    /**
     * Lookups keyed by user, device and group share the all and refresh flags used by attributes,
     * geofences, drivers and commands.
     */
    l_2<List<Notification>> getNotifications(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    l_2<Notification> updateNotification(Notification notification);

    l_2<E<Void>> deleteNotification(Notification notification);

    l_2<List<Attribute>> getAttributes(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    l_2<Command> sendCommand(Command command);

    /**
     * Reports of this shape return the whole response in E, so callers can check the status and
     * headers as well as the list. from and to are passed as strings in whatever format the server
     * expects.
     */
    l_2<E<List<UserAndDeviceBaseReport>>> getUserDeviceReport(String type, long userId, boolean all, boolean selected, String from, String to);

    l_2<E<List<Event>>> getEventReport(String type, List<Long> userIds, List<Long> deviceIds, List<String> types, boolean all, String from, String to);

    l_2<E<List<StopReport>>> getStopReport(String type, List<Long> userIds, List<Long> deviceIds, boolean all, String from, String to);

    /**
     * mailSelf is passed on as a string alongside the report range.
     */
    l_2<E<List<IgnitionDurationReport>>> getIgnitionDurationReport(String type, List<Long> userIds, List<Long> deviceIds, boolean all, String from, String to, String mailSelf);

    l_2<E<List<AcDurationReport>>> getAcDurationReport(String type, List<Long> userIds, List<Long> deviceIds, boolean all, String from, String to, String mailSelf);

    l_2<E<List<Position>>> getRouteReport(String type, List<Long> userIds, List<Long> deviceIds, boolean all, String from, String to);

    l_2<E<List<SummaryReport>>> getSummaryReport(String type, List<Long> userIds, List<Long> deviceIds, boolean all, String from, String to, String mailSelf);

    l_2<E<List<DeviceBaseReport>>> getDeviceReport(String type, long userId, boolean all, boolean selected, String from, String to);

    l_2<E<List<TripReport>>> getTripReport(String type, List<Long> userIds, List<Long> deviceIds, boolean all, String from, String to);

    l_2<Device> extendDeviceExpiration(ExpirationExtendRequest expirationExtendRequest);

    l_2<Device> setDeviceExpiration(ExpirationRequest expirationRequest);

    l_2<User> extendUserExpiration(ExpirationExtendRequest expirationExtendRequest);

    l_2<User> setUserExpiration(ExpirationRequest expirationRequest);

    /**
     * userIds here is a list of strings, unlike the List<Long> ids taken by the report calls.
     */
    l_2<List<PointsTransaction>> getPointsTransactions(long userId, long deviceId, boolean monthly, String type, String key, List<String> types, List<String> userIds);

    l_2<User> redeemPoints(PointsRequest pointsRequest);

    l_2<List<ModelWithPort>> getModelsWithPort();

    l_2<User> addUser(User user);

    /**
     * Returns only the response, so the caller checks success through E rather than a body.
     */
    l_2<E<Void>> logout(LogoutData logoutData);

    l_2<POILocationPoints> getPoiLocations(String place, double longMin, double longitude);

    l_2<Server> saveServer(Server server);

    l_2<List<Geofence>> getGeofences(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    l_2<List<Position>> getPositionsForDevices(long deviceId, List<Long> userIds, String from, String to);

    /**
     * Takes both the device id and a position id, so one stored position can be fetched for that
     * device.
     */
    l_2<Position> getPosition(long deviceId, long id);

    l_2<Geofence> updateGeofence(Geofence geofence);

    l_2<Geofence> addGeofence(Geofence geofence);

    l_2<Server> getServer();

    l_2<User> updateUserAccount(User user);

    /**
     * Sends the current user together with the token data, and the updated user is returned.
     */
    l_2<User> updateFcmToken(User user, FcmTokenUpdateData fcmTokenUpdateData);

    l_2<E<Void>> deleteUser(User user);

    l_2<Driver> updateDriver(Driver driver);

    l_2<List<Command>> getDeviceCommands(long deviceId);

    l_2<List<DeviceCumPosition>> getCumulativePositions(List<Long> deviceIds);

    l_2<List<Driver>> getDrivers(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    l_2<PublicAPIToken> getPublicApiToken(long tokenId);

    l_2<List<Command>> getCommands(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    /**
     * Toggles push delivery on the server. The result has no body, so callers check the response
     * status.
     */
    l_2<E<Void>> switchFcm(FcmSwitchData fcmSwitchData);

    l_2<Driver> addDriver(Driver driver);

    l_2<DeviceFuelReadingAttributeValue> saveFuelReadings(String attribute, boolean enabled, List<DeviceFuelReading> readings);

    l_2<String> getStringById(long id);

    /**
     * allSelected is sent as given with the user id.
     */
    l_2<UserDevicesState> getUserDevicesState(long userId, boolean allSelected);

}
