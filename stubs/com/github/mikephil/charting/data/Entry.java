// Stand-in for MPAndroidChart's Entry: only what this app calls.
package com.github.mikephil.charting.data;

/**
 * One chart point: an x and y value with an attached data object.
 */
public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
