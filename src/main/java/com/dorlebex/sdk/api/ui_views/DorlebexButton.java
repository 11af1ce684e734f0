/*
 * A centred white-text button on a rounded background. Its click handling lives in
 * DorlebexButtonClickListener, which reaches the caller's listener through the static getListener.
 */
package com.dorlebex.sdk.api.ui_views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.dorlebex.sdk.api.general.utils.ScreenUtils;

import app.dorlebex.ui.listeners.DorlebexButtonClickListener;

/**
 * A worded button whose listener hears the click once its press animation is over; it takes no
 * clicks meanwhile.
 */
public class DorlebexButton extends TextView {

    public interface DorlebexButtonListener {
        void onClick();
    }

    private final DorlebexButtonListener mListener;

    public DorlebexButton(Context context, String word, DorlebexButtonListener listener) {
        super(context);
        mListener = listener;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#1565C0"));
        // The radius is given in dp and converted to pixels, so the corners keep their look across
        // screen densities.
        shape.setCornerRadius(ScreenUtils.convertDpToPixel(8.0f));
        setBackground(shape);
        setGravity(Gravity.CENTER);
        setText(word);
        setTextColor(Color.WHITE);
        // Clicks go to this listener object, not to mListener directly.
        setOnClickListener(new DorlebexButtonClickListener(this));
    }

    public static DorlebexButtonListener getListener(DorlebexButton b) {
        return b.mListener;
    }
}
