/*
 * Draws a gauge: onDraw paints a light-grey circle centred on the view's bottom edge, so only its
 * top half shows, and a red needle from that centre whose angle comes from World.dbCount. refresh
 * only invalidates, so a caller stores the reading in World first and the needle moves on the next
 * draw.
 */
package com.telvatro.compass_mapnavigation.soundmeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A half-dial whose needle points at the current reading, 0 dB on the left to 120 dB on the
 * right.
 */
public class MeterView extends View {
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setColor(Color.LTGRAY);
        needlePaint.setColor(Color.RED);
        needlePaint.setStrokeWidth(6f);
    }

    /**
     * Redraws the needle from World.dbCount.
     */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight();
        float r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, r, dialPaint);
        // The reading is clamped to 0..120 before mapping, so 0 dB gives π (needle left), 60 dB
        // gives π/2 (straight up), and 120 dB or more gives 0 (right); a negative reading stays at
        // the left.
        double angle = Math.PI * (1 - Math.max(0f, Math.min(World.dbCount, 120f)) / 120f);
        // The sine term is subtracted because screen y grows downward, so the needle rises above
        // the bottom edge.
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy - (float) (r * Math.sin(angle)),
                needlePaint);
    }
}
