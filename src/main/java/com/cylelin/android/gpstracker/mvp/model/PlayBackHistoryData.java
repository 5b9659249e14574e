/*
 * Holds the list of Position records covering one playback period.
 */
package com.cylelin.android.gpstracker.mvp.model;

import java.util.List;

/**
 * The positions a device reported over a playback period.
 */
public class PlayBackHistoryData
{
    private List<Position> retrievedOriginalPositionList;

    public List<Position> getRetrievedOriginalPositionList()
    {
        return retrievedOriginalPositionList;
    }

    /**
     * Keeps the list reference, not a copy, so the caller and this object share one list.
     */
    public void setRetrievedOriginalPositionList(List<Position> retrievedOriginalPositionList)
    {
        this.retrievedOriginalPositionList = retrievedOriginalPositionList;
    }
}
