/*
 * Reads screen facts from display metrics and configuration: tablet class, pixel size, diagonal in
 * inches and dp-to-pixel conversion.
 */
package com.dorlebex.sdk.api.general.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static boolean getIsTablet(Context ctx) {
        // Large and extra-large size classes count as tablets, since their values in the size mask
        // rank above normal.
        return (ctx.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Width and height in pixels. */
    public static Point getScreenSize(Context ctx) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The width in pixels when width is true, else the height. */
    public static int getScreenSize(Context ctx, boolean width) {
        Point size = getScreenSize(ctx);
        return width ? size.x : size.y;
    }

    /** The screen's diagonal. */
    public static double getDeviceScreenSizeInInches(Context ctx) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        // Pixels over dots per inch gives inches per side: 1080 by 1920 at 420 dpi gives about
        // 2.57 by 4.57, a diagonal near 5.25.
        return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
    }

    /** Pixels for dp on this device's screen. */
    public static float convertDpToPixel(float dp) {
        // Uses the system resources, so no Context is needed; unlike Utils.dpTOpx, the result is
        // not rounded.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
