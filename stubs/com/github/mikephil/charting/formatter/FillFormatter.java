/*
 * Stand-in for MPAndroidChart (not served): a small working line chart with only the members
 * the sound meter calls.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Tells the chart down to which y value a data set's area is filled.
 */
public interface FillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
