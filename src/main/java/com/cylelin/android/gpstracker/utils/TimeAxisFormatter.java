/*
 * Formats chart x values, read as millisecond offsets from baseTime, as 24-hour HH:mm clock times
 * in the device's default time zone. One Date and one format object are reused for every call.
 */
package com.cylelin.android.gpstracker.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeAxisFormatter extends ValueFormatter {

    private DateFormat timeFormat;
    private Date dateHolder;
    private long baseTime;

    public TimeAxisFormatter(long baseTime) {
        this.baseTime = baseTime;
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        this.dateHolder = new Date();
    }

    private String formatTime(long time) {
        try {
            dateHolder.setTime(time);
            return timeFormat.format(dateHolder);
        } catch (Exception any) {
            return "xx";
        }
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast drops fractional milliseconds; for example, 90000 gives the clock time 1.5
        // minutes after baseTime, shown to the minute.
        return formatTime(baseTime + (long) value);
    }
}
