/*
 * Uses a CircularProgressDrawable, with a fixed color and a 4 dp stroke converted to pixels, as
 * the background of a view that starts GONE. Starting makes the view visible, then runs the
 * drawable; stopping halts the drawable, then hides the view.
 */
package com.dorlebex.sdk.api.ui_views.loading_progress_view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dorlebex.sdk.api.general.utils.ScreenUtils;

/**
 * The spinner shown while an HTML unit loads: a CircularProgressDrawable as background, running
 * only while the view shows.
 */
public class LoadingProgressView extends View {

    public final CircularProgressDrawable mDrawable;

    public LoadingProgressView(Context context) {
        super(context);
        mDrawable = new CircularProgressDrawable(Color.rgb(0, 150, 220), ScreenUtils.convertDpToPixel(4f));
        setBackground(mDrawable);
        setVisibility(GONE);
    }

    public void startLoadingAnimation() {
        setVisibility(VISIBLE);
        mDrawable.start();
    }

    public void stopLoadingAnimation() {
        mDrawable.stop();
        setVisibility(GONE);
    }
}
