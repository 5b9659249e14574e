package com.cylelin.android.gpstracker.network;

import com.cylelin.android.gpstracker.utils.DateUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import org.joda.time.DateTime;

import java.lang.reflect.Type;

/**
 * Writes a DateTime as an ISO-8601 string with offset, in the same format the requests send.
 */
public class DateTimeSerializer implements JsonSerializer<DateTime> {

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // Keeps the milliseconds and offset of src, so DateTimeDeserializer reads back the same
        // instant.
        return new JsonPrimitive(DateUtils.format(src));
    }
}
