/*
 * Builds every animation through play, which makes an ObjectAnimator from property holders, sets
 * the duration, delay, optional interpolator and listener, and starts it at once. Most animations
 * take a property from its resting value out and back again. The pop-in, drop and grow start from
 * an off value and end at rest. The app.animation adapters wrap ViewAnimationListener, while the
 * other methods take an Animator.AnimatorListener as it is.
 */
package com.dorlebex.sdk.api.general.animations;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.dorlebex.sdk.api.general.utils.SdkAnimationsUtils;
import com.dorlebex.sdk.api.ui_views.panel_view.PANEL_TYPE;

import app.animation.AnimatorCallbackAdapter;
import app.animation.AnimatorCallbackAdapterB;
import app.animation.AnimatorCallbackAdapterC;
import app.animation.AnimatorCallbackAdapterD;
import app.animation.AnimatorCallbackAdapterE;
import app.animation.PanelTypeSwitchMap;

/**
 * The SDK's view animations. Each one ends with the view back at its resting state (or, for
 * closePanelView, moved off by its inner part), so a cancelled run still reports its end.
 */
public class GenAnimator {

    public interface ViewAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    public interface IOnClickAnimFinishListener {
        void onClickFinished();
    }

    /** Press: shrink to 85% in ms, back to full size in ms. */
    public static void clickItemAnimation(View view, int ms, ViewAnimationListener listener) {
        // Example: ms 150 gives a 300 ms run, from 1 down to 0.85 in the first half and back to 1
        // in the second, since the three keyframes are spread evenly in time.
        play(view, 2 * ms, 0, null, new AnimatorCallbackAdapter(listener),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.85f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.85f, 1f));
    }

    public static void playClickAnimation(View view, IOnClickAnimFinishListener listener) {
        // Hands off to SdkAnimationsUtils, where the timing and the finish call are set.
        SdkAnimationsUtils.animateClick(view, listener);
    }

    /** Arrow press: a nudge to the left and back. */
    public static void playPressLeftAnimation(View view, ViewAnimationListener listener) {
        // Example: a 100 px wide view moves to -20 px and back within 200 ms.
        play(view, 200, 0, null, new AnimatorCallbackAdapterB(listener), nudge(view, -0.2f));
    }

    public static void playPressRightAnimation(View view, ViewAnimationListener listener) {
        // The mirror of the left press: out to +0.2 of the width and back.
        play(view, 200, 0, null, new AnimatorCallbackAdapterC(listener), nudge(view, 0.2f));
    }

    /** Squashes the view onto its bottom edge and lets it stand up again. */
    public static void playStandUpAnimation(View view, ViewAnimationListener listener) {
        // With the pivot at the bottom centre the bottom edge stays fixed while scaleY dips to
        // 0.75, overshoots to 1.1 and settles at 1; the pivot stays set afterwards.
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight());
        play(view, 300, 0, null, new AnimatorCallbackAdapterD(listener),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.75f, 1.1f, 1f));
    }

    /**
     * Grows the view out of origin (a screen point), or out of its top right corner when origin is
     * null.
     */
    public static void playPopInFromRightTop(View view, int[] origin, ViewAnimationListener listener) {
        // Example: origin (540, 960) with the view at (340, 760) on screen gives a pivot of (200,
        // 200) in the view's own pixels; the view must already be laid out for its screen location
        // to be right.
        if (origin != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            view.setPivotX(origin[0] - location[0]);
            view.setPivotY(origin[1] - location[1]);
        } else {
            view.setPivotX(view.getWidth());
            view.setPivotY(0);
        }
        play(view, 300, 0, new DecelerateInterpolator(), new AnimatorCallbackAdapterE(listener),
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
    }

    /** Drops the view in from above its parent and lets it bounce into place. */
    public static void playDropAnimation(View view, Animator.AnimatorListener listener) {
        // Example: top 100 and height 300 start it at translationY -400, with its bottom at the
        // parent's top, and it then bounces down to 0.
        play(view, 500, 0, new BounceInterpolator(), listener,
                PropertyValuesHolder.ofFloat("translationY", -(view.getTop() + view.getHeight()), 0f));
    }

    /** Grows the view from nothing; an interpolator of null overshoots a little. */
    public static void playGrowAnimation(View view, int ms, int delay, TimeInterpolator interpolator,
                                         Animator.AnimatorListener listener) {
        // Scale runs from 0 to 1 about the view's current pivot, which is its centre unless it was
        // set before.
        play(view, ms, delay, interpolator != null ? interpolator : new OvershootInterpolator(), listener,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f));
    }

    public static void animateHandleOpen(View handle, Animator.AnimatorListener listener) {
        // A 15 percent swell and back within 200 ms; animateHandleClose is the same with a 15
        // percent shrink.
        play(handle, 200, 0, null, listener,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.15f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.15f, 1f));
    }

    public static void animateHandleClose(View handle, Animator.AnimatorListener listener) {
        play(handle, 200, 0, null, listener,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.85f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.85f, 1f));
    }

    /** Slides the container towards its side of the screen until only the part beside inner shows. */
    public static void closePanelView(View container, int delay, View inner, PANEL_TYPE type,
                                      Animator.AnimatorListener listener) {
        PropertyValuesHolder move;
        // Case 1 moves up and case 2 moves down by inner's height; every other type moves sideways
        // by inner's width, left for LEFT and right otherwise.
        switch (PanelTypeSwitchMap.$SwitchMap$com$dorlebex$sdk$api$ui_views$panel_view$PANEL_TYPE[type.ordinal()]) {
            case 1:
                move = PropertyValuesHolder.ofFloat("translationY", -inner.getHeight());
                break;
            case 2:
                move = PropertyValuesHolder.ofFloat("translationY", inner.getHeight());
                break;
            default:
                // Example: a LEFT panel whose inner view is 120 px wide ends at translationX -120.
                move = PropertyValuesHolder.ofFloat("translationX", type == PANEL_TYPE.LEFT ? -inner.getWidth() : inner.getWidth());
        }
        // Each holder has only an end value, so the move starts from the container's current
        // translation.
        play(container, 300, delay, new DecelerateInterpolator(), listener, move);
    }

    private static PropertyValuesHolder nudge(View view, float widths) {
        // widths is a fraction of the view's width, so the nudge scales with the view's size.
        return PropertyValuesHolder.ofFloat("translationX", 0f, view.getWidth() * widths, 0f);
    }

    private static void play(View view, int ms, int delay, TimeInterpolator interpolator,
                             Animator.AnimatorListener listener, PropertyValuesHolder... values) {
        // Property names resolve to the view's setters, so "scaleX" drives setScaleX.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, values);
        animator.setDuration(ms);
        animator.setStartDelay(delay);
        // A null interpolator keeps the animator's default one.
        if (interpolator != null) animator.setInterpolator(interpolator);
        if (listener != null) animator.addListener(listener);
        animator.start();
    }
}
