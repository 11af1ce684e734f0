/*
 * A round text button whose colour and word show the lock state. Clicks go to
 * ParentalLockButtonClickListener, which reaches the listener and the animation type through the
 * static accessors.
 */
package com.dorlebex.sdk.api.ui_views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.TextView;

import app.dorlebex.ui.listeners.ParentalLockButtonClickListener;

/**
 * The parental lock button; it shows whether the lock is on. Its listener hears the click at once
 * and again after the stand-up animation.
 */
public class ParentalLockButton extends TextView {

    public interface ParentalLockButtonListener {
        void onClickStarted();

        void onClickEnd();
    }

    private final ParentalLockButtonListener mListener;
    /** 1: the click plays the stand-up animation. */
    private final int mAnimationType = 1;

    public ParentalLockButton(Context context, ParentalLockButtonListener listener) {
        super(context);
        mListener = listener;
        // The constructor sets no background or text. They appear only once setIsLockActive is
        // called, as DorlebexTopBar does right after construction.
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // The float overload measures text in scaled pixels, so the size follows the user's font
        // setting.
        setTextSize(10.0f);
        setOnClickListener(new ParentalLockButtonClickListener(this));
    }

    public static ParentalLockButtonListener getListener(ParentalLockButton b) {
        return b.mListener;
    }

    public static int getAnimationType(ParentalLockButton b) {
        return b.mAnimationType;
    }

    public void setIsLockActive(boolean isLockActive) {
        // Builds a new disc on every call rather than recolouring the old one, and sets the word
        // to match.
        ShapeDrawable disc = new ShapeDrawable(new OvalShape());
        disc.getPaint().setColor(Color.parseColor(isLockActive ? "#C62828" : "#2E7D32"));
        setBackground(disc);
        setText(isLockActive ? "Locked" : "Unlocked");
    }
}
