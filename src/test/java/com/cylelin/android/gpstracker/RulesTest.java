/*
 * Checks the pure rules behind the app's jobs, with no server involved. Each case builds a User
 * from a JSON literal through a Gson from PreferenceStore.createGson, so top-level flags and the
 * nested attributes map are read the same way stored data is. It then asserts a role check, a
 * query-string join or the FCM token decision.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.cylelin.android.gpstracker.mvp.model.FcmTokenData;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.FcmTokenHelper;
import com.cylelin.android.gpstracker.utils.PreferenceStore;
import com.cylelin.android.gpstracker.utils.StringJoinUtils;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;

/** The rules the jobs rest on: role checks, query joins and the FCM token decision. */
public class RulesTest {
    private final Gson gson = PreferenceStore.createGson();

    /**
     * Fields absent from the JSON keep the User defaults, so each literal names only the flags a
     * case turns on.
     */
    private User user(String json) {
        return gson.fromJson(json, User.class);
    }

    @Test
    public void roleChecks() {
        User limited = user("{\"userLimit\":5}");
        assertFalse(UserPermissions.hasAnyRole(null));
        assertTrue(UserPermissions.isLimitedSubUser(limited));
        assertFalse(UserPermissions.isStandardUser(limited));
        // With distributor set, the same userLimit of 5 no longer makes a limited sub-user.
        assertFalse(UserPermissions.isLimitedSubUser(user("{\"userLimit\":5,\"distributor\":true}")));
        assertFalse(UserPermissions.isReadonlyOnly(user("{\"administrator\":true,\"readonly\":true}")));
        assertTrue(UserPermissions.isDeviceReadonlyOnly(user("{\"deviceReadonly\":true}")));
        assertTrue(UserPermissions.isDeviceCreateOnly(user("{\"attributes\":{\"deviceCreateOnly\":true}}")));
        // Zero maiden points counts as depleted only on a prepaid user; without prepaid, the same
        // zero is expected to be false.
        assertTrue(UserPermissions.isDeviceMaidenDepleted(user("{\"prepaid\":true,\"deviceMaidenPoints\":0}")));
        assertFalse(UserPermissions.isDeviceMaidenDepleted(user("{\"deviceMaidenPoints\":0}")));
    }

    @Test
    public void joins() {
        // Each id becomes its own deviceId= pair, with the separator between pairs: [1, 2] with &
        // gives deviceId=1&deviceId=2.
        assertEquals("deviceId=1&deviceId=2", StringJoinUtils.joinDeviceIds(List.of(1L, 2L), "&"));
        assertEquals("type=a,type=b", StringJoinUtils.joinTypes(List.of("a", "b"), ","));
        assertEquals("x;y", StringJoinUtils.joinStrings(new LinkedHashSet<>(List.of("x", "y")), ";"));
        // joinNonEmpty gives null, not an empty string, for an empty list.
        assertNull(StringJoinUtils.joinNonEmpty(List.of(), ","));
        // An empty id list makes joinDeviceIds throw StringIndexOutOfBoundsException, so callers
        // pass at least one id.
        assertThrows(StringIndexOutOfBoundsException.class, () -> StringJoinUtils.joinDeviceIds(List.of(), "&"));
    }

    @Test
    public void fcmTokenSync() {
        FcmTokenData data = new FcmTokenData();
        User noDetails = user("{\"attributes\":{\"fcm.enable\":false}}");
        // fcm.enable is false and no fcmDetails are stored; a null new token means nothing to
        // sync, so the result is false.
        assertFalse(FcmTokenHelper.syncFcmToken(gson, noDetails, "old", null, data));
        // A new token is synced, and the shared data object comes back marked disabled.
        assertTrue(FcmTokenHelper.syncFcmToken(gson, noDetails, "old", "new", data));
        assertTrue(data.getDisabled());
        // fcmDetails is a JSON string inside the attributes, holding a data array of tokens; it
        // already lists the new token, so nothing is synced.
        User stored = user("{\"attributes\":{\"fcmDetails\":\"{\\\"data\\\":[{\\\"token\\\":\\\"new\\\"}]}\"}}");
        assertFalse(FcmTokenHelper.syncFcmToken(gson, stored, "old", "new", new FcmTokenData()));
    }
}
