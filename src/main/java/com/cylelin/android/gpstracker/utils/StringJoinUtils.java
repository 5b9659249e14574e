/*
 * Joins values with a delimiter by appending each value plus the delimiter, then cutting the last
 * delimiter off. joinDeviceIds and joinTypes prefix each value, so ids 3 and 7 with "&" give
 * "deviceId=3&deviceId=7".
 */
package com.cylelin.android.gpstracker.utils;

import java.util.List;
import java.util.Set;

public class StringJoinUtils {

    public static String joinDeviceIds(List<Long> deviceIds, String delimiter){
        StringBuilder sb = new StringBuilder();
        for (Long i : deviceIds) {
            sb.append("deviceId=" + i);
            sb.append(delimiter);
        }
        String joined = sb.toString();
        // With an empty list the end index becomes negative and substring throws
        // StringIndexOutOfBoundsException; joinStrings and joinTypes behave the same way.
        return joined.substring(0, joined.length() - delimiter.length());
    }

    public static String joinStrings(Set<String> words, String delimiter) {
        StringBuilder sb = new StringBuilder();
        // The order follows the set's iteration order.
        for (String word : words) {
            sb.append(word);
            sb.append(delimiter);
        }
        String joined = sb.toString();
        return joined.substring(0, joined.length() - delimiter.length());
    }

    public static String joinNonEmpty(List<String> objects, String delimiter) {
        StringBuilder builder = new StringBuilder();
        for (String object : objects) {
            builder.append(object);
            builder.append(delimiter);
        }
        String joined = builder.toString();
        // Returns null, rather than cutting, when NullChecks.isNullOrEmpty accepts the joined
        // text; an empty list yields empty joined text. Empty strings in the list are still
        // joined.
        return NullChecks.isNullOrEmpty(joined) ? null : joined.substring(0, joined.length() - delimiter.length());
    }

    public static String joinTypes(List<String> objects, String delimiter) {
        StringBuilder builder = new StringBuilder();
        for (String object : objects) {
            builder.append("type=" + object);
            builder.append(delimiter);
        }
        String joined = builder.toString();
        return joined.substring(0, joined.length() - delimiter.length());
    }
}
