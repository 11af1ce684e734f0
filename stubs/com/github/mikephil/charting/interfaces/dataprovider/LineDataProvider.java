/*
 * Stand-in for MPAndroidChart (not served): a small working line chart with only the members
 * the sound meter calls.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

/**
 * The chart that draws line data sets.
 */
public interface LineDataProvider {
}
