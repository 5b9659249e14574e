package com.cylelin.android.gpstracker.mvp.model;

/**
 * The position behind a chart entry and the text shown for it.
 */
public class ChartDataDetails
{
    /**
     * Both fields are final and have no getters in this class.
     */
    private final Position position;
    private final String text;

    public ChartDataDetails(Position position, String text)
    {
        this.position = position;
        this.text = text;
    }
}
