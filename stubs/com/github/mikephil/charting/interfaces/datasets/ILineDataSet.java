/*
 * Stand-in for MPAndroidChart (not served): a small working line chart with only the members
 * the sound meter calls.
 */
package com.github.mikephil.charting.interfaces.datasets;

/**
 * A data set that a line chart draws.
 */
public interface ILineDataSet {
}
