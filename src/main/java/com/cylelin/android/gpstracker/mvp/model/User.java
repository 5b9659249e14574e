/*
 * Holds a user account: name, email and password, role flags, limits, four points balances and an
 * expiration time, plus ExtendedModel attributes. getFcmDetailsAttribute reads the push tokens
 * from the attributes with the Gson instance it is given. It handles two storage forms, because an
 * attribute value may still be JSON text or may already be a parsed structure.
 */
package com.cylelin.android.gpstracker.mvp.model;

import com.google.gson.Gson;
import org.joda.time.DateTime;

/**
 * A user account with its roles, limits and prepaid points balances.
 */
public class User extends ExtendedModel
{
    private String name;
    private String email;
    /**
     * Has a getter but no setter. It holds whatever value the object was filled with.
     */
    private String password;
    private boolean administrator;
    private boolean distributor;
    private boolean readonly;
    private boolean deviceReadonly;
    private boolean disabled;
    private boolean prepaid;
    /**
     * An int with no range check here.
     */
    private int userLimit;
    /**
     * One of four separate balances, each an int with no bound enforced here. Changes arrive as
     * PointsRequest counts.
     */
    private int deviceMaidenPoints;
    private int deviceRevivalPoints;
    private int userMaidenPoints;
    private int userRevivalPoints;
    private DateTime expirationTime;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getPassword()
    {
        return password;
    }

    public boolean isAdministrator()
    {
        return administrator;
    }

    public boolean isDistributor()
    {
        return distributor;
    }

    public boolean isReadonly()
    {
        return readonly;
    }

    public boolean isDeviceReadonly()
    {
        return deviceReadonly;
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }

    public boolean isPrepaid()
    {
        return prepaid;
    }

    public int getUserLimit()
    {
        return userLimit;
    }

    public int getDeviceMaidenPoints()
    {
        return deviceMaidenPoints;
    }

    public void setDeviceMaidenPoints(int deviceMaidenPoints)
    {
        this.deviceMaidenPoints = deviceMaidenPoints;
    }

    public int getDeviceRevivalPoints()
    {
        return deviceRevivalPoints;
    }

    public int getUserMaidenPoints()
    {
        return userMaidenPoints;
    }

    public int getUserRevivalPoints()
    {
        return userRevivalPoints;
    }

    public DateTime getExpirationTime()
    {
        return expirationTime;
    }

    public void setExpirationTime(DateTime expirationTime)
    {
        this.expirationTime = expirationTime;
    }

    /**
     * The push tokens kept in the "fcmDetails" attribute, stored as JSON text or as a JSON object;
     * null when the attribute is absent.
     */
    public FcmDetails getFcmDetailsAttribute(Gson gson)
    {
        // Reads the raw attribute with no type conversion. Any later access to a missing key is
        // avoided by the null check.
        Object value = getAttributes().get("fcmDetails");
        if (value == null) {
            // An absent key gives null, not an empty FcmDetails, so callers must check for null.
            return null;
        }
        if (value instanceof String) {
            // JSON text is parsed directly. Text that is not valid JSON makes Gson throw.
            return gson.fromJson((String) value, FcmDetails.class);
        }
        // Here the value is already a structure, such as a map Gson built from a nested object.
        // toJsonTree turns it into a JSON tree, and fromJson then binds that tree to FcmDetails,
        // so both storage forms give the same result.
        return gson.fromJson(gson.toJsonTree(value), FcmDetails.class);
    }
}
