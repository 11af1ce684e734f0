/*
 * Stand-in for MPAndroidChart (not served): a small working line chart with only the members
 * the sound meter calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

/**
 * Draws one data set as a line, its area filled down to the fill formatter's position. The axes
 * span the entries' x range and the y range of the entries and the fill position.
 */
public class LineChart extends View implements LineDataProvider {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineDataSet data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        linePaint.setColor(Color.rgb(33, 150, 243));
        fillPaint.setColor(Color.argb(90, 33, 150, 243));
    }

    /**
     * Takes a single LineDataSet, where MPAndroidChart's setData takes a LineData holding any
     * number of sets.
     */
    public void setData(LineDataSet dataSet) {
        data = dataSet;
        invalidate();
    }

    public LineDataSet getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        int count = data.getEntryCount();
        float fill = data.getFillFormatter() == null ? 0f
                : data.getFillFormatter().getFillLinePosition(data, this);
        float minX = data.getEntryForIndex(0).x;
        float maxX = data.getEntryForIndex(count - 1).x;
        float minY = fill;
        float maxY = fill;
        for (int i = 0; i < count; i++) {
            minY = Math.min(minY, data.getEntryForIndex(i).y);
            maxY = Math.max(maxY, data.getEntryForIndex(i).y);
        }
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;
        float w = getWidth();
        float h = getHeight();
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = data.getEntryForIndex(i);
            float px = (e.x - minX) / spanX * w;
            float py = h - (e.y - minY) / spanY * h;
            if (i == 0) {
                line.moveTo(px, py);
            } else {
                line.lineTo(px, py);
            }
        }
        float base = h - (fill - minY) / spanY * h;
        Path area = new Path(line);
        area.lineTo((data.getEntryForIndex(count - 1).x - minX) / spanX * w, base);
        area.lineTo(0f, base);
        area.close();
        canvas.drawPath(area, fillPaint);
        canvas.drawPath(line, linePaint);
    }
}
