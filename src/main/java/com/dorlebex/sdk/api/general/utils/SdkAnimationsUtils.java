/*
 * Scales a view from 1 to 0.85 on both axes as one animator set, and hands the set a listener from
 * app.util that takes over when the press ends. The two animateClick forms differ only in which of
 * those listeners is used and how the caller hears the end.
 */
package com.dorlebex.sdk.api.general.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;

import app.util.ScaleDurationListener;
import app.util.ScalePulseListener;

/**
 * Click feedback: the view shrinks to 85%, then ScalePulseListener or ScaleDurationListener
 * brings it back to full size and the caller's listener hears the end of that pulse.
 */
public class SdkAnimationsUtils {

    private static final int PRESS_DURATION = 100;

    /** Press in 100 ms, 150 ms pulse back, then onClickFinished. */
    public static void animateClick(View view, final GenAnimator.IOnClickAnimFinishListener listener) {
        press(view, PRESS_DURATION, new ScalePulseListener(view, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A null listener is allowed; the pulse still runs.
                if (listener != null) listener.onClickFinished();
            }
        }));
    }

    /** Press in pressMs, pulse back in releaseMs; listener is chained on the pulse. */
    public static void animateClick(View view, Animator.AnimatorListener listener, int pressMs, int releaseMs) {
        // The caller's listener is passed to ScaleDurationListener as is, so when it is called
        // depends on that class.
        press(view, pressMs, new ScaleDurationListener(view, releaseMs, listener));
    }

    private static void press(View view, int duration, Animator.AnimatorListener onPressed) {
        AnimatorSet set = new AnimatorSet();
        // Both axes start from 1 whatever the current scale, so a second click during an animation
        // jumps back to full size first.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.85f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.85f));
        set.setDuration(duration);
        set.addListener(onPressed);
        set.start();
    }
}
