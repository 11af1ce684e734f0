/*
 * Stand-in for MPAndroidChart (not served): a small working line chart with only the members
 * the sound meter calls.
 */
package com.github.mikephil.charting.data;

/**
 * One point of a data set.
 */
public class Entry {
    /**
     * Public and final here; MPAndroidChart's Entry keeps x and y private, with getters and
     * setters.
     */
    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
