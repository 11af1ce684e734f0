/*
 * Stand-in for MPAndroidChart (not served): a small working line chart with only the members
 * the sound meter calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of one line, in the order they were added, and how its area is filled.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries = new ArrayList<>();
    /**
     * Null until set here; MPAndroidChart's LineDataSet starts with a DefaultFillFormatter and
     * falls back to it when given null.
     */
    private FillFormatter fillFormatter;

    public void addEntry(Entry entry) {
        entries.add(entry);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setFillFormatter(FillFormatter formatter) {
        fillFormatter = formatter;
    }

    public FillFormatter getFillFormatter() {
        return fillFormatter;
    }
}
