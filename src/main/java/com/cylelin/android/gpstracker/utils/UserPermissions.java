/*
 * Answers role and quota questions about a User from its flags and counters. The checks that test
 * user for null return false for null, while the prepaid depletion checks read user directly and
 * throw on null. Depletion means a prepaid account with fewer than one point of the named kind.
 */
package com.cylelin.android.gpstracker.utils;

import com.cylelin.android.gpstracker.mvp.model.User;

public class UserPermissions {

    public static boolean hasAnyRole(User user) {

        // A role here is a nonzero user limit, distributor status or administrator status.
        return hasUserLimit(user) || isDistributor(user) || isAdministrator(user);
    }

    public static boolean isDeviceMaidenDepleted(User user) {
        return user.isPrepaid() && user.getDeviceMaidenPoints() < 1;
    }

    public static boolean isDeviceRevivalDepleted(User user) {
        return user.isPrepaid() && user.getDeviceRevivalPoints() < 1;
    }

    public static boolean isDeviceReadonlyOnly(User user) {
        // Administrators are never reported as read-only, even when their read-only flag is set.
        return !isAdministrator(user) && isDeviceReadonly(user);
    }

    public static boolean isReadonlyOnly(User user) {
        return !isAdministrator(user) && isReadonly(user);
    }

    public static boolean isStandardUser(User user) {
        // Standard means no role and not read-only; an administrator holds a role, so an
        // administrator is never standard.
        return !hasAnyRole(user) && !isReadonlyOnly(user);
    }

    public static boolean isUserMaidenDepleted(User user) {
        return user.isPrepaid() && user.getUserMaidenPoints() < 1;
    }

    public static boolean isUserRevivalDepleted(User user) {
        return user.isPrepaid() && user.getUserRevivalPoints() < 1;
    }

    public static boolean isDistributorOrLimited(User user) {

        return isDistributor(user) || hasUserLimit(user);
    }

    public static boolean isAdministrator(User user) {
        return user != null && user.isAdministrator();
    }

    public static boolean isDeviceCreateOnly(User user) {
        return user != null && user.getBoolean("deviceCreateOnly");
    }

    public static boolean isDistributor(User user) {
        return user != null && user.isDistributor();
    }

    public static boolean hasUserLimit(User user) {
        // Any nonzero limit counts, including negative ones.
        return user != null && user.getUserLimit() != 0;
    }

    public static boolean isLimitedSubUser(User user) {
        // Unlike hasUserLimit, this excludes administrators and distributors.
        return user != null && !isAdministrator(user) && user.getUserLimit() != 0 && !user.isDistributor();
    }

    private static boolean isDeviceReadonly(User user) {
        return user != null && user.isDeviceReadonly();
    }

    private static boolean isReadonly(User user) {
        return user != null && user.isReadonly();
    }
}
