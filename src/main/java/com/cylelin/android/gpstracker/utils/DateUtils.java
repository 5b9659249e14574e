package com.cylelin.android.gpstracker.utils;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Formats dates the way the server reads them.
 */
public class DateUtils {

    /**
     * ISO-8601 with milliseconds and offset, e.g. 2024-05-01T08:30:00.000+02:00; the Gson
     * serializer writes dates the same way.
     */
    public static String format(DateTime dateTime) {
        // Printed in the DateTime's own zone, so the offset in the text matches the value passed.
        return ISODateTimeFormat.dateTime().print(dateTime);
    }
}
