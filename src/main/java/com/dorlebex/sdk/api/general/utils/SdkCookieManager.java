/*
 * Writes a page's key-value pairs as cookies through the WebView CookieManager and remembers each
 * url and key in a static map under widget type plus lifetime, so resetStorage can later blank
 * them. Both methods are synchronized on the class because they share that map.
 */
package com.dorlebex.sdk.api.general.utils;

import android.content.Context;
import android.webkit.CookieManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Data that an SDK page saves, kept as cookies of the page's URL so that the page reads them back:
 * APP cookies last a year, SESSION and WIDGET cookies end with the process, and resetStorage empties
 * those a widget type saved with the given lifetime.
 */
public class SdkCookieManager {

    private static final Map<String, List<String[]>> saved = new HashMap<>();

    public static synchronized void saveData(Context ctx, String widgetType, String htmlPageUrl,
                                             String key, String value, StorageLife life) {
        String cookie = key + "=" + value
                + (life == StorageLife.APP ? expires(System.currentTimeMillis() + 365L * 24 * 3600 * 1000) : "");
        CookieManager.getInstance().setCookie(htmlPageUrl, cookie);
        // The map key is the widget type with the enum name appended: banner with SESSION gives
        // bannerSESSION.
        List<String[]> cookies = saved.get(widgetType + life);
        if (cookies == null) saved.put(widgetType + life, cookies = new ArrayList<>());
        cookies.add(new String[]{htmlPageUrl, key});
    }

    public static synchronized void resetStorage(Context ctx, String widgetType, StorageLife life) {
        List<String[]> cookies = saved.remove(widgetType + life);
        if (cookies == null) return;
        for (String[] cookie : cookies) {
            // Setting key= with no expiry replaces the value with an empty one rather than
            // removing the cookie.
            CookieManager.getInstance().setCookie(cookie[0], cookie[1] + "=");
        }
    }

    private static String expires(long time) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return "; Expires=" + format.format(new Date(time));
    }
}
