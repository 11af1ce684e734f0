/*
 * Builds a single TextView of the given pixel size with a centred X over an oval background. A
 * width different from the height stretches the oval.
 */
package com.dorlebex.sdk.api.ui_views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A close button: an X in the given colour on a dark disc of the given size.
 */
public class CloseButtonView extends RelativeLayout {

    public CloseButtonView(Context context, int widthPx, int heightPx, int color) {
        super(context);
        ShapeDrawable disc = new ShapeDrawable(new OvalShape());
        disc.getPaint().setColor(Color.parseColor("#99000000"));
        TextView x = new TextView(context);
        x.setBackground(disc);
        x.setGravity(Gravity.CENTER);
        x.setText("X");
        x.setTextColor(color);
        // The text is 60% of the view's height in raw pixels, for example 30px for a heightPx of
        // 50. Dropping the font padding keeps the X centred in the disc.
        x.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightPx * 0.6f);
        x.setIncludeFontPadding(false);
        addView(x, new LayoutParams(widthPx, heightPx));
    }
}
