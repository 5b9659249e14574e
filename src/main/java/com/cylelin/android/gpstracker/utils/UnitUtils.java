package com.cylelin.android.gpstracker.utils;

import com.cylelin.android.gpstracker.mvp.model.User;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Converts and formats speeds, distances and fuel in the units chosen in the user's attributes
 * ("speedUnit": kmh, mph or kn; "distanceUnit": km, mi or nmi).
 */
public class UnitUtils {

    /**
     * The speed unit of a user without the attribute, or of no user.
     */
    private static final String DEFAULT_SPEED_UNIT = "kmh";
    private static final String DEFAULT_DISTANCE_UNIT = "km";

    private static String attribute(User user, String key, String defaultValue) {
        // With no user, or a user without the key, the default is used. A non-string value is
        // turned into text with toString.
        Object value = user == null ? null : user.getAttributes().get(key);
        return value == null ? defaultValue : value.toString();
    }

    public static String getSpeedUnit(User user) {
        return attribute(user, "speedUnit", DEFAULT_SPEED_UNIT);
    }

    /**
     * Converts a speed in knots (as the server sends it) to the given unit; a null unit means the
     * user's one.
     */
    public static double convertSpeed(User user, String unit, double knots) {
        if (unit == null) {
            unit = getSpeedUnit(user);
        }
        // Unknown units fall through to km/h. For example, 10 knots gives 18.52 km/h or about
        // 11.51 mph.
        switch (unit) {
            case "mph":
                return knots * 1.150779;
            case "kn":
                return knots;
            default:
                return knots * 1.852;
        }
    }

    /**
     * Formats a speed already in the user's unit, as convertSpeed returns it.
     */
    public static String formatSpeed(User user, double speed, boolean withUnit) {
        if (!withUnit) {
            return formatNumber(speed);
        }
        // The label comes only from the user's attribute, never from a unit passed to
        // convertSpeed.
        switch (getSpeedUnit(user)) {
            case "mph":
                return formatNumber(speed) + " mph";
            case "kn":
                return formatNumber(speed) + " kn";
            default:
                return formatNumber(speed) + " km/h";
        }
    }

    /**
     * Formats a distance given in metres in the user's distance unit.
     */
    public static String formatDistance(User user, double metres, boolean withUnit) {
        String unit = attribute(user, "distanceUnit", DEFAULT_DISTANCE_UNIT);
        double value;
        switch (unit) {
            case "mi":
                value = metres / 1609.344;
                break;
            case "nmi":
                value = metres / 1852.0;
                break;
            default:
                // An unknown unit is reset here so that the label matches the km value. For
                // example, 2500 m gives "2.5 km" or "1.55 mi".
                unit = DEFAULT_DISTANCE_UNIT;
                value = metres / 1000.0;
        }
        return withUnit ? formatNumber(value) + " " + unit : formatNumber(value);
    }

    /**
     * Fuel is kept in litres.
     */
    public static String formatFuel(User user, double litres, boolean withUnit) {
        return withUnit ? formatNumber(litres) + " l" : formatNumber(litres);
    }

    /**
     * At most two decimals, without trailing zeros: 12.5 stays "12.5", 3.14159 gives "3.14".
     */
    public static String formatNumber(double value) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale. DecimalFormat
        // rounds HALF_EVEN by default.
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }
}
