package com.cylelin.android.gpstracker.mvp.model;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Everything needed to draw one playback chart: the option, its entries, the y limit, the line
 * mode and the start time the x values are offsets from.
 */
public class PositionChartData
{
    private final PositionChartOptions option;
    private final List<Position> positions;
    private final List<Entry> entries;
    /**
     * maxY is the y limit given by the caller; nothing here checks it against the entries.
     */
    private final float maxY;
    private final LineDataSet.Mode drawMode;
    private final boolean positional;
    private final boolean valueLessThanZero;
    /**
     * With startTime 1000 and an entry x of 500, that entry stands for time 1500 in the same unit.
     */
    private final long startTime;

    public PositionChartData(PositionChartOptions option, List<Position> positions, List<Entry> entries, float maxY,
                             LineDataSet.Mode drawMode, boolean positional, boolean valueLessThanZero, long startTime)
    {
        this.option = option;
        this.positions = positions;
        this.entries = entries;
        this.maxY = maxY;
        this.drawMode = drawMode;
        this.positional = positional;
        this.valueLessThanZero = valueLessThanZero;
        this.startTime = startTime;
    }

    public List<Entry> getEntries()
    {
        return entries;
    }

    public float getMaxY()
    {
        return maxY;
    }
}
