package com.cylelin.android.gpstracker.mvp.model;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A float that threads can read and set safely, kept as its int bits.
 */
public class AtomicFloat
{
    /**
     * Stored as int bits because AtomicInteger gives atomic get and set; each access converts
     * between float and bits.
     */
    private final AtomicInteger bits;

    public AtomicFloat(float value)
    {
        bits = new AtomicInteger(Float.floatToIntBits(value));
    }

    public float get()
    {
        return Float.intBitsToFloat(bits.get());
    }

    public void set(float value)
    {
        bits.set(Float.floatToIntBits(value));
    }
}
