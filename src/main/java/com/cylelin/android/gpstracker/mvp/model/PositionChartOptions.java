package com.cylelin.android.gpstracker.mvp.model;

/**
 * A chart choice: the label the spinner shows and the value it plots.
 */
public class PositionChartOptions
{
    private final String label;
    /**
     * type picks the value plotted; label is only text, so two options may share a label.
     */
    private final POSITION_CHART_DATA_TYPE type;

    public PositionChartOptions(String label, POSITION_CHART_DATA_TYPE type)
    {
        this.label = label;
        this.type = type;
    }

    public POSITION_CHART_DATA_TYPE getType()
    {
        return type;
    }

    /**
     * The spinner shows each item's toString, so this is the label.
     */
    @Override
    public String toString()
    {
        return label;
    }
}
