/*
 * Builds a table from HtmlType ordinals to the fixed codes 1 through 6, filled once by the static
 * initializer.
 */
package app.ad.interstitial;

import com.dorlebex.sdk.api.general.enums.HtmlType;

public class HtmlTypeMapping {
    // Maps each HtmlType ordinal to a stable index (0 when unmapped)
    public static final int[] HTML_TYPE_INDEX = new int[HtmlType.values().length];

    static {
        // Each entry has its own try, so a constant absent from HtmlType at run time skips only
        // its own slot and not the ones after it; for example, VAST's slot holds 2.
        try {
            HTML_TYPE_INDEX[HtmlType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HTML_TYPE_INDEX[HtmlType.VAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HTML_TYPE_INDEX[HtmlType.MRAID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            HTML_TYPE_INDEX[HtmlType.DOUBLE_CLICK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            HTML_TYPE_INDEX[HtmlType.SUPER_AWESOME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            HTML_TYPE_INDEX[HtmlType.JAVASCRIPT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
