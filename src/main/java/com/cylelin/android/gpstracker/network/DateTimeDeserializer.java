package com.cylelin.android.gpstracker.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

import java.lang.reflect.Type;

/**
 * Reads an ISO-8601 date string, as DateTimeSerializer writes it, into a DateTime in the device's
 * time zone.
 */
public class DateTimeDeserializer implements JsonDeserializer<DateTime> {

    /**
     * A malformed string makes Joda throw IllegalArgumentException rather than JsonParseException.
     * A JSON null element is not handled here.
     */
    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The parser also accepts dates without milliseconds or offset.
        return ISODateTimeFormat.dateTimeParser().parseDateTime(json.getAsString());
    }
}
