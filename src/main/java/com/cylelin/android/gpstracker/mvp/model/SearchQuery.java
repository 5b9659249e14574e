package com.cylelin.android.gpstracker.mvp.model;

/**
 * A free-text search among the devices or users visible to a user.
 */
public class SearchQuery
{
    private long userId;
    private String query;

    public long getUserId()
    {
        return userId;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public String getQuery()
    {
        return query;
    }

    public void setQuery(String query)
    {
        this.query = query;
    }
}
