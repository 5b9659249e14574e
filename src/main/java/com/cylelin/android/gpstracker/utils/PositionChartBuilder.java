/*
 * Turns the positions of a playback history into line-chart series for a quantity chosen in a
 * spinner. The constructor reads the attributes of the first position to decide which options to
 * offer, lists them in the spinner and hooks selection to onChartOptionSelected. That method
 * rebuilds the entries for the chosen type, one point per position, with an x value in
 * milliseconds since the first position. It tracks the largest y, picks the drawing style and
 * hands everything to the callback as a PositionChartData. addSeriesEntry does the shared work for
 * plain numeric attributes.
 */
package com.cylelin.android.gpstracker.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.cylelin.android.gpstracker.mvp.model.ChartDataDetails;
import com.cylelin.android.gpstracker.mvp.model.POSITION_CHART_DATA_TYPE;
import com.cylelin.android.gpstracker.mvp.model.PlayBackHistoryData;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.PositionChartData;
import com.cylelin.android.gpstracker.mvp.model.PositionChartOptions;
import com.cylelin.android.gpstracker.mvp.model.User;

import java.util.ArrayList;
import java.util.List;

public class PositionChartBuilder {

    public interface ChartDataCallback {
        void onChartDataReady(PositionChartData chartData);
    }

    private final User user;
    private final List<PositionChartOptions> chartOptions;
    private final List<Position> positions;
    /**
     * Replaced with a new list on every selection; addSeriesEntry appends to whichever list is
     * current, so it must only run inside onChartOptionSelected.
     */
    private ArrayList<Entry> entries;
    private final ChartDataCallback callback;

    /**
     * Requires a non-empty position list, since positions.get(0) throws otherwise. Options depend
     * only on the first position, so an attribute that first appears later in the history gets no
     * option.
     */
    public PositionChartBuilder(MaterialSpinner chartOptionsSpinner, PlayBackHistoryData historyData,
                                ChartDataCallback callback, boolean autoSelectFirst, User user) {
        this.callback = callback;
        positions = historyData.getRetrievedOriginalPositionList();
        this.user = user;
        entries = new ArrayList<>();
        chartOptions = new ArrayList<>();
        Position firstPos = positions.get(0);

        // Speed is always offered and always first, so index 0 is Speed whenever autoSelectFirst
        // is used.
        chartOptions.add(new PositionChartOptions("Speed", POSITION_CHART_DATA_TYPE.SPEED));

        if (firstPos.attributesContainskey("ignition")) {
            chartOptions.add(new PositionChartOptions("Ignition", POSITION_CHART_DATA_TYPE.IGNITION));
        }

        // Fuel is offered only when the first reading is under 100000; later readings are charted
        // whatever their size.
        if (firstPos.attributesContainskey("fuel") && firstPos.getDouble("fuel") < 100000.0) {
            chartOptions.add(new PositionChartOptions("Fuel", POSITION_CHART_DATA_TYPE.FUEL));
        }

        if (firstPos.attributesContainskey("deviceTemp")) {
            chartOptions.add(new PositionChartOptions("Device Temperature", POSITION_CHART_DATA_TYPE.DEVICE_TEMPERATURE));
        }
        if (firstPos.attributesContainskey("coolantTemp")) {
            chartOptions.add(new PositionChartOptions("Coolant Temperature", POSITION_CHART_DATA_TYPE.COOLANT_TEMPERATURE));
        }
        if (firstPos.attributesContainskey("ac")) {
            chartOptions.add(new PositionChartOptions("Air Conditioner", POSITION_CHART_DATA_TYPE.AC));
        }
        if (firstPos.attributesContainskey("temp1")) {
            chartOptions.add(new PositionChartOptions("Temp1", POSITION_CHART_DATA_TYPE.TEMP1));
        }
        if (firstPos.attributesContainskey("temp2")) {
            chartOptions.add(new PositionChartOptions("Temp2", POSITION_CHART_DATA_TYPE.TEMP2));
        }
        if (firstPos.attributesContainskey("mtCustom1")) {
            chartOptions.add(new PositionChartOptions("Custom1", POSITION_CHART_DATA_TYPE.KEY_CUSTOM_1));
        }
        if (firstPos.attributesContainskey("mtCustom2")) {
            chartOptions.add(new PositionChartOptions("Custom2", POSITION_CHART_DATA_TYPE.KEY_CUSTOM_2));
        }


        // The spinner shows chartOptions in list order, so the index the listener passes back is
        // an index into chartOptions.
        chartOptionsSpinner.setItems(chartOptions);
        chartOptionsSpinner.setOnItemSelectedListener((view, position, id, item) -> {
            onChartOptionSelected(position);
        });
        if (autoSelectFirst) {
            chartOptionsSpinner.setSelectedIndex(0);
            // Called directly so the callback receives the Speed series at once.
            onChartOptionSelected(0);
        }
    }
    /**
     * Adds one point for pos when it has key and returns the larger of maxY and the value; a
     * position without key adds nothing and keeps maxY. Because maxY starts at 0, a series of only
     * negative values leaves it at 0. The tooltip text is label followed by the value as formatted
     * by UnitUtils.formatNumber.
     */
    private double addSeriesEntry(Position pos, String key, long timeStep, double maxY, String label) {
        if (!pos.attributesContainskey(key))
            return maxY;
        double val = pos.getDouble(key);
        if (maxY < val) {
            maxY = val;
        }
        ChartDataDetails chartDataDetails = new ChartDataDetails(pos, label+ UnitUtils.formatNumber(val));
        Entry entry = new Entry(timeStep, (float) val, chartDataDetails);
        entries.add(entry);
        return maxY;
    }

    private String toBooleanText(boolean flag) {
        return flag ? "True" : "False";
    }

    /**
     * Builds a fresh series for chartOptions at position. For the boolean types the line is drawn
     * stepped, and isPositional and isValueLessThanZero become false; every other type keeps the
     * bezier mode and leaves both flags true.
     */
    private void onChartOptionSelected(int position) {
        PositionChartOptions option = chartOptions.get(position);
        String unit = UnitUtils.getSpeedUnit(user);
        entries = new ArrayList<>();
        LineDataSet.Mode drawMode = LineDataSet.Mode.HORIZONTAL_BEZIER;
        Position currentPos;
        double currentValue, maxY = 0.0d;
        boolean isPositional = true, isValueLessThanZero = true;
        // x values are offsets from this start, so a position 30 seconds after the first gets x =
        // 30000. startTime is passed on with the data so the offsets can be turned back into clock
        // times, as TimeAxisFormatter does with its baseTime.
        long startTime = positions.get(0).getServerTime().getMillis(), timeStep;
        String chartPrefix;
        for (int i = 0; i < positions.size(); i++) {
            currentPos = positions.get(i);
            timeStep = currentPos.getServerTime().getMillis() - startTime;
            switch (option.getType()) {
                case SPEED:
                    // Speed is converted into the user's speed unit before it is charted and
                    // compared with maxY.
                    currentValue = UnitUtils.convertSpeed(null, unit, currentPos.getSpeed());
                    if (maxY < currentValue) {
                        maxY = currentValue;
                    }
                    ChartDataDetails cdd = new ChartDataDetails(currentPos, "Speed : "+UnitUtils.formatSpeed(user,currentValue,false));
                    Entry entry = new Entry(timeStep, (float) currentValue, cdd);
                    entries.add(entry);
                    break;
                case IGNITION:
                    drawMode = LineDataSet.Mode.STEPPED;
                    isPositional = false;
                    isValueLessThanZero = false;
                    // Unlike AC and MOTION, ignition is read without checking that the attribute
                    // is present, so every position gets a point.
                    boolean ignition = currentPos.getBooleanValue("ignition");
                    currentValue = ignition ? 1.0d : 0.0d;
                    chartPrefix = "Ignition : ";
                    cdd = new ChartDataDetails(currentPos, chartPrefix + toBooleanText(ignition));
                    entry = new Entry(timeStep, (float) currentValue, cdd);
                    entries.add(entry);
                    // A boolean series fixes maxY at 1, which gives an axis top of 1.5 after the
                    // headroom below.
                    maxY = 1.0d;
                    break;
                case AC:
                    if (!currentPos.attributesContainskey("ac")) {
                        // continue here skips to the next position rather than just leaving the
                        // switch, so positions without the attribute add no point.
                        continue;
                    }
                    drawMode = LineDataSet.Mode.STEPPED;
                    isPositional = false;
                    isValueLessThanZero = false;
                    boolean ac = currentPos.getBooleanValue("ac");
                    currentValue = ac ? 1.0d : 0.0d;
                    chartPrefix = "AC : ";
                    cdd = new ChartDataDetails(currentPos, chartPrefix + toBooleanText(ac));
                    entry = new Entry(timeStep, (float) currentValue, cdd);
                    entries.add(entry);
                    maxY = 1.0d;
                    break;
                case MOTION:
                    if (!currentPos.attributesContainskey("motion")) {
                        continue;
                    }
                    drawMode = LineDataSet.Mode.STEPPED;
                    isPositional = false;
                    isValueLessThanZero = false;
                    boolean motion = currentPos.getBooleanValue("motion");
                    currentValue = motion ? 1.0d : 0.0d;
                    chartPrefix = "Motion : ";
                    cdd = new ChartDataDetails(currentPos, chartPrefix + toBooleanText(motion));
                    entry = new Entry(timeStep, (float) currentValue, cdd);
                    entries.add(entry);
                    maxY = 1.0d;
                    break;
                case FUEL:
                    if (!currentPos.attributesContainskey("fuel")) {
                        continue;
                    }
                    currentValue = currentPos.getDouble("fuel");
                    if (maxY < currentValue) {
                        maxY = currentValue;
                    }
                    cdd = new ChartDataDetails(currentPos, "Fuel : "+ UnitUtils.formatFuel(user, currentValue,true));
                    entry = new Entry(timeStep, (float) currentValue, cdd);
                    entries.add(entry);
                    break;
                case DEVICE_TEMPERATURE:
                    maxY = addSeriesEntry(currentPos, "deviceTemp", timeStep, maxY, "Device Temp. : ");
                    break;
                case COOLANT_TEMPERATURE:
                    maxY = addSeriesEntry(currentPos, "coolantTemp", timeStep, maxY, "Coolant Temp. : ");
                    break;
                case TEMP1:
                    maxY = addSeriesEntry(currentPos, "temp1", timeStep, maxY, "Temp1. : ");
                    break;
                case TEMP2:
                    maxY = addSeriesEntry(currentPos, "temp2", timeStep, maxY, "Temp2. : ");
                    break;
                case KEY_CUSTOM_1:
                    maxY = addSeriesEntry(currentPos, "mtCustom1", timeStep, maxY, "Custom1. : ");
                    break;
                case KEY_CUSTOM_2:
                    maxY = addSeriesEntry(currentPos, "mtCustom2", timeStep, maxY, "Custom2. : ");
                    break;
            }
        }
        // maxY gets 50% headroom, so a top speed of 80 gives an axis maximum of 120. A numeric
        // series that is empty, or whose values are all 0 or below, gives 0.
        callback.onChartDataReady(new PositionChartData(
                option,
                positions,
                entries,
                (float) (maxY * 1.5d), drawMode, isPositional, isValueLessThanZero, startTime));
    }
}
