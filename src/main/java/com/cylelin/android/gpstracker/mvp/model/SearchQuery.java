package com.cylelin.android.gpstracker.mvp.model;

/**
 * A free-text search among the devices or users visible to a user; a user search may name a type.
 */
public class SearchQuery
{
    private long userId;
    private String query;
    /**
     * Stays null for a device search or when no user type is named.
     */
    private USER_TYPE userType;

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public void setQuery(String query)
    {
        this.query = query;
    }

    public void setUserType(USER_TYPE userType)
    {
        this.userType = userType;
    }
}
