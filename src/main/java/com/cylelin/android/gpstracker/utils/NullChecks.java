package com.cylelin.android.gpstracker.utils;

/**
 * Null and empty checks shared by the listeners, callbacks and string helpers.
 */
public class NullChecks {

    /**
     * Only null counts; an empty list or string is "not null".
     */
    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Whitespace-only text does not count as empty: " " returns false.
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
