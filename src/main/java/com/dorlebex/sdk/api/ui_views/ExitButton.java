/*
 * A round button labelled Exit. Its clicks go to ExitButtonClickListener, which reads the caller's
 * listener and the animation type through the static accessors.
 */
package com.dorlebex.sdk.api.ui_views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.TextView;

import app.dorlebex.ui.listeners.ExitButtonClickListener;

/**
 * The top bar's exit button; its listener hears the click at once and again after the stand-up
 * animation.
 */
public class ExitButton extends TextView {

    public interface ExitButtonListener {
        void onClickStarted();

        void onClickEnd();
    }

    private final ExitButtonListener mListener;
    /** 1: the click plays the stand-up animation. */
    private final int mAnimationType = 1;

    public ExitButton(Context context, ExitButtonListener listener) {
        super(context);
        mListener = listener;
        ShapeDrawable disc = new ShapeDrawable(new OvalShape());
        disc.getPaint().setColor(Color.parseColor("#D32F2F"));
        setBackground(disc);
        setGravity(Gravity.CENTER);
        setText("Exit");
        setTextColor(Color.WHITE);
        // The click listener is given this button, so getListener and getAnimationType are its way
        // to the callbacks.
        setOnClickListener(new ExitButtonClickListener(this));
    }

    public static ExitButtonListener getListener(ExitButton b) {
        return b.mListener;
    }

    /**
     * Always 1, since the field is final and set inline.
     */
    public static int getAnimationType(ExitButton b) {
        return b.mAnimationType;
    }
}
