/*
 * Draws a spinning arc driven by two endlessly repeating ObjectAnimators. One is linear and turns
 * the global angle to 360 over 2 seconds; the other decelerates and takes the sweep to 300 over
 * 600 ms. Each setter stores its value and invalidates, and draw derives the arc's start and
 * length from the global angle, the offset and the sweep. start and stop run or cancel both
 * animators together.
 */
package com.dorlebex.sdk.api.ui_views.loading_progress_view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import animation.progress.GlobalAngleProperty;
import animation.progress.ProgressAnimatorListener;
import animation.progress.SweepAngleProperty;

/**
 * An indeterminate spinner: an arc turns round (global angle) while it grows and, on every other
 * repeat of the sweep animator, shrinks again (appearing mode).
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    /**
     * Shortest arc drawn: the sweep target of 360 - 2 * 30 = 300 keeps the drawn length between 30
     * and 330 degrees in both modes.
     */
    private static final float MIN_SWEEP_ANGLE = 30f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private final float mBorderWidth;
    private final ObjectAnimator mGlobalAngleAnimator;
    private final ObjectAnimator mSweepAngleAnimator;
    private boolean mModeAppearing = true;
    /**
     * Moved on by 60 degrees each time growing starts again, so the arc does not jump at the
     * switch.
     */
    private float mCurrentGlobalAngleOffset;
    private float mCurrentGlobalAngle;
    private float mCurrentSweepAngle;
    private boolean mRunning;

    public CircularProgressDrawable(int color, float borderWidth) {
        mBorderWidth = borderWidth;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(borderWidth);
        mPaint.setColor(color);

        mGlobalAngleAnimator = ObjectAnimator.ofFloat(this, new GlobalAngleProperty(this, Float.class, "angle"), 360f);
        mGlobalAngleAnimator.setInterpolator(new LinearInterpolator());
        mGlobalAngleAnimator.setDuration(2000);
        mGlobalAngleAnimator.setRepeatCount(ValueAnimator.INFINITE);

        mSweepAngleAnimator = ObjectAnimator.ofFloat(this, new SweepAngleProperty(this, Float.class, "arc"), 360f - 2 * MIN_SWEEP_ANGLE);
        mSweepAngleAnimator.setInterpolator(new DecelerateInterpolator());
        mSweepAngleAnimator.setDuration(600);
        mSweepAngleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mSweepAngleAnimator.addListener(new ProgressAnimatorListener(this));
    }

    @Override
    public void draw(Canvas canvas) {
        // With global 0, offset 0 and sweep 150, growing draws from 0 over 180 degrees and
        // shrinking draws from 150 over 210. While shrinking, the start follows the sweep and the
        // length falls from 330 at sweep 0 to 30 at sweep 300.
        float startAngle = mCurrentGlobalAngle - mCurrentGlobalAngleOffset;
        float sweepAngle = mCurrentSweepAngle;
        if (mModeAppearing) {
            sweepAngle += MIN_SWEEP_ANGLE;
        } else {
            startAngle += sweepAngle;
            sweepAngle = 360f - sweepAngle - MIN_SWEEP_ANGLE;
        }
        canvas.drawArc(mBounds, startAngle, sweepAngle, false, mPaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The stroke is centered on the arc, so insetting by half its width keeps it inside the
        // bounds; a border of 8 moves each side in by 4.
        mBounds.set(bounds.left + mBorderWidth / 2f, bounds.top + mBorderWidth / 2f,
                bounds.right - mBorderWidth / 2f, bounds.bottom - mBorderWidth / 2f);
    }

    /** Called on each repeat of the sweep: the arc now shrinks where it grew, or grows again. */
    public void toggleAppearingMode() {
        mModeAppearing = !mModeAppearing;
        if (mModeAppearing) {
            // At the end of shrinking, the 30 degree arc starts at global - offset + 300. When the
            // sweep restarts from 0, it draws from global - newOffset, which is the same place
            // when newOffset = offset - 300, that is offset + 60 mod 360.
            mCurrentGlobalAngleOffset = (mCurrentGlobalAngleOffset + MIN_SWEEP_ANGLE * 2) % 360;
        }
    }

    public float getCurrentGlobalAngle() {
        return mCurrentGlobalAngle;
    }

    public void setCurrentGlobalAngle(float currentGlobalAngle) {
        mCurrentGlobalAngle = currentGlobalAngle;
        invalidateSelf();
    }

    public float getCurrentSweepAngle() {
        return mCurrentSweepAngle;
    }

    public void setCurrentSweepAngle(float currentSweepAngle) {
        mCurrentSweepAngle = currentSweepAngle;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps a second start from restarting running animators.
        if (mRunning) return;
        mRunning = true;
        mGlobalAngleAnimator.start();
        mSweepAngleAnimator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!mRunning) return;
        mRunning = false;
        mGlobalAngleAnimator.cancel();
        mSweepAngleAnimator.cancel();
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the paint changes here; no redraw is requested.
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
