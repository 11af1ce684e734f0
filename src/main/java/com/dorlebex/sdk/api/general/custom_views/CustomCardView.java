/*
 * Supplies a FrameLayout whose background is a translucent dark rounded rectangle and which casts
 * an elevation shadow; children are added as to any FrameLayout.
 */
package com.dorlebex.sdk.api.general.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.general.utils.Utils;

public class CustomCardView {

    /** A dark card with rounded corners, raised above what lies behind it. */
    public static class DorlebexCardView extends FrameLayout {

        public DorlebexCardView(Context context) {
            super(context);
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.parseColor("#E6263040"));
            // Corner radius and elevation are both given in dp and rounded to whole pixels by
            // Utils.dpTOpx.
            card.setCornerRadius(Utils.dpTOpx(context, 8.0f));
            setBackground(card);
            setElevation(Utils.dpTOpx(context, 6.0f));
        }
    }
}
