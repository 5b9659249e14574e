/*
 * Declares the remote operations the app calls for users, devices, groups, notifications,
 * attributes, geofences, drivers, commands, reports, expirations, points and push-token settings,
 * each returning an RxJava Observable of the model it yields. Most create and update calls take a
 * model object and emit a model of the same type, while deletes, order updates and a few state
 * switches emit a bare retrofit2 Response. The observer classes in this package are
 * DisposableObservers that can subscribe to these streams and route results and errors to a
 * BaseView.
 */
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

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Application API. Each call returns an Observable stream typed to the expected result. Calls typed
 * Response<Void> expose the raw response, so callers can read the status without a body.
 */
public interface ApiService {
    /**
     * Emits a User for the credential; the same User type is what resetOwnPassword, updateFcmToken
     * and deleteUser take as their first argument.
     */
    Observable<User> login(LoginCredential loginCredential);

    Observable<Notification> addNotification(Notification notification);

    Observable<Group> addGroup(Group group);

    /**
     * Takes both the Device and the fuel readings attribute and emits a Device, unlike
     * saveFuelReadings, which takes the attribute name, enabled flag and reading list separately
     * and emits only the attribute value.
     */
    Observable<Device> saveDeviceFuelReadings(Device device, DeviceFuelReadingsAttribute fuelReadings);

    Observable<Device> updateDeviceAttributes(DeviceGenericAttributeUpdates deviceAttrUpdates);

    Observable<User> updateUser(User user);

    Observable<List<User>> getLinkedUsers(long userId);

    /**
     * USER_TYPE narrows the users fetched for userId; searchUsers and searchDevices instead take a
     * free-form SearchQuery.
     */
    Observable<List<User>> getUsersByType(long userId, USER_TYPE type);

    Observable<List<User>> searchUsers(SearchQuery query);

    Observable<User> resetOwnPassword(User user, ResetOwnPasswordData resetOwnPasswordData);

    Observable<List<Typed>> getTypes();

    /**
     * LinkedHashMap keeps insertion order, so the entries are iterated in the order the caller put
     * them; the emitted Response carries no body, so success is read from its status, and
     * updateUserOrder works the same way.
     */
    Observable<Response<Void>> updateDeviceOrder(LinkedHashMap<String, Long> orderData);

    Observable<Response<Void>> updateUserOrder(LinkedHashMap<String, Long> orderData);

    /**
     * groupIds and types are lists, so several group and type filters can be sent in one call
     * alongside the all flag and userId.
     */
    Observable<List<Device>> getDevicesFiltered(boolean all, long userId, List<Long> groupIds, List<String> types);

    Observable<Device> addDevice(Device device);

    Observable<List<Device>> searchDevices(SearchQuery query);

    Observable<Device> updateDevice(Device device);

    Observable<Response<Void>> deleteDevice(Device device);

    /**
     * Takes an extended flag that getDeviceDetails lacks; both emit a single Device for the given
     * id.
     */
    Observable<Device> getDeviceById(long deviceId, boolean extended);

    Observable<Device> getDeviceDetails(long deviceId);

    /**
     * Emits only a Response, so the accumulators sent are not echoed back in a body.
     */
    Observable<Response<Void>> updateDeviceAccumulators(long deviceId, DeviceAccumulators accumulators);

    Observable<Long> getDeviceCount(long userId);

    Observable<List<Group>> getGroups(boolean all, long userId);

    Observable<Group> updateGroup(Group group);

    Observable<Response<Void>> deleteGroup(Group group);

    Observable<List<Calendar>> getCalendars(boolean all, long userId);

    /**
     * userId, deviceId, groupId, all and refresh form the same filter shape used by getAttributes,
     * getGeofences, getDrivers and getCommands, so a change to one of these parameters should be
     * kept in step across all five.
     */
    Observable<List<Notification>> getNotifications(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    Observable<Notification> updateNotification(Notification notification);

    Observable<Response<Void>> deleteNotification(Notification notification);

    Observable<List<Attribute>> getAttributes(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    Observable<Command> sendCommand(Command command);

    /**
     * Every report call passes from and to as Strings, so the caller formats the time bounds, and
     * wraps the list in a Response so the status and headers can be read along with the body.
     */
    Observable<Response<List<UserAndDeviceBaseReport>>> getUserDeviceReport(String type, long userId, boolean all, boolean selected, String from, String to);

    /**
     * Event, stop, ignition, AC, route, summary and trip reports take userIds and deviceIds lists,
     * while getUserDeviceReport and getDeviceReport take a single userId with all and selected
     * flags.
     */
    Observable<Response<List<Event>>> getEventReport(String type, List<Long> userIds, List<Long> deviceIds, List<String> types, boolean all, String from, String to);

    Observable<Response<List<StopReport>>> getStopReport(String type, List<Long> userIds, List<Long> deviceIds, boolean all, String from, String to);

    /**
     * mailSelf is a String rather than a boolean, and only the ignition, AC and summary reports
     * take it.
     */
    Observable<Response<List<IgnitionDurationReport>>> getIgnitionDurationReport(String type, List<Long> userIds, List<Long> deviceIds, boolean all, String from, String to, String mailSelf);

    Observable<Response<List<AcDurationReport>>> getAcDurationReport(String type, List<Long> userIds, List<Long> deviceIds, boolean all, String from, String to, String mailSelf);

    Observable<Response<List<Position>>> getRouteReport(String type, List<Long> userIds, List<Long> deviceIds, boolean all, String from, String to);

    Observable<Response<List<SummaryReport>>> getSummaryReport(String type, List<Long> userIds, List<Long> deviceIds, boolean all, String from, String to, String mailSelf);

    Observable<Response<List<DeviceBaseReport>>> getDeviceReport(String type, long userId, boolean all, boolean selected, String from, String to);

    Observable<Response<List<TripReport>>> getTripReport(String type, List<Long> userIds, List<Long> deviceIds, boolean all, String from, String to);

    /**
     * The extend calls take an ExpirationExtendRequest and the set calls an ExpirationRequest;
     * each has a Device form and a User form that emit a Device or a User respectively.
     */
    Observable<Device> extendDeviceExpiration(ExpirationExtendRequest expirationExtendRequest);

    Observable<Device> setDeviceExpiration(ExpirationRequest expirationRequest);

    Observable<User> extendUserExpiration(ExpirationExtendRequest expirationExtendRequest);

    Observable<User> setUserExpiration(ExpirationRequest expirationRequest);

    /**
     * userIds is a list of Strings here, unlike the List<Long> ids the report calls take, so
     * callers must convert ids before passing them.
     */
    Observable<List<PointsTransaction>> getPointsTransactions(long userId, long deviceId, boolean monthly, String type, String key, List<String> types, List<String> userIds);

    Observable<User> redeemPoints(PointsRequest pointsRequest);

    Observable<List<ModelWithPort>> getModelsWithPort();

    Observable<User> addUser(User user);

    Observable<Response<Void>> logout(LogoutData logoutData);

    Observable<POILocationPoints> getPoiLocations(String place, double longMin, double longitude);

    Observable<Server> saveServer(Server server);

    Observable<List<Geofence>> getGeofences(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    /**
     * Takes a single deviceId but a list of userIds, with from and to as Strings like the reports,
     * and emits the Position list directly rather than inside a Response.
     */
    Observable<List<Position>> getPositionsForDevices(long deviceId, List<Long> userIds, String from, String to);

    Observable<Position> getPosition(long deviceId, long id);

    Observable<Geofence> updateGeofence(Geofence geofence);

    Observable<Geofence> addGeofence(Geofence geofence);

    Observable<Server> getServer();

    Observable<User> updateUserAccount(User user);

    /**
     * Takes the User and the token data as separate arguments and emits a User, whereas switchFcm
     * emits only a Response.
     */
    Observable<User> updateFcmToken(User user, FcmTokenUpdateData fcmTokenUpdateData);

    Observable<Response<Void>> deleteUser(User user);

    Observable<Driver> updateDriver(Driver driver);

    Observable<List<Command>> getDeviceCommands(long deviceId);

    /**
     * Takes a list of device ids and emits all of the DeviceCumPosition results together as one
     * list.
     */
    Observable<List<DeviceCumPosition>> getCumulativePositions(List<Long> deviceIds);

    Observable<List<Driver>> getDrivers(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    Observable<PublicAPIToken> getPublicApiToken(long tokenId);

    Observable<List<Command>> getCommands(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    Observable<Response<Void>> switchFcm(FcmSwitchData fcmSwitchData);

    Observable<Driver> addDriver(Driver driver);

    Observable<DeviceFuelReadingAttributeValue> saveFuelReadings(String attribute, boolean enabled, List<DeviceFuelReading> readings);

    Observable<String> getStringById(long id);

    /**
     * Emits a single UserDevicesState rather than a list, with allSelected as its only flag.
     */
    Observable<UserDevicesState> getUserDevicesState(long userId, boolean allSelected);

}
