/*
 * Holds a list of named points of interest, each with a latitude and a longitude.
 */
package com.cylelin.android.gpstracker.mvp.model;

import java.util.List;

/**
 * Points of interest found near a location.
 */
public class POILocationPoints
{
    /**
     * The setter keeps the caller's list itself. getPoints returns that same list, so changes made
     * through either show up in both.
     */
    private List<Point> points;

    public List<Point> getPoints()
    {
        return points;
    }

    public void setPoints(List<Point> points)
    {
        this.points = points;
    }

    /**
     * One named point of interest.
     */
    public static class Point
    {
        private String name;
        private double latitude;
        private double longitude;

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public double getLatitude()
        {
            return latitude;
        }

        /**
         * Stores any double as given. No range check is made here.
         */
        public void setLatitude(double latitude)
        {
            this.latitude = latitude;
        }

        public double getLongitude()
        {
            return longitude;
        }

        public void setLongitude(double longitude)
        {
            this.longitude = longitude;
        }
    }
}
