package com.cylelin.android.gpstracker.mvp.model;

/**
 * One calibration pair: a fuel sensor value and the litres it stands for.
 */
public class DeviceFuelReading
{
    /**
     * For a pair with value 512 and litres 40, a sensor reading of 512 stands for 40 litres.
     */
    private double value;
    private double litres;

    public double getValue()
    {
        return value;
    }

    public void setValue(double value)
    {
        this.value = value;
    }

    public double getLitres()
    {
        return litres;
    }

    public void setLitres(double litres)
    {
        this.litres = litres;
    }
}
